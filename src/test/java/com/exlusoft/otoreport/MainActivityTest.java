package com.exlusoft.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.menu.HomeFragment;
import app.menu.HomeMenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeAndMenuScreensForTheMember() throws Exception {
        MainActivity activity = App.start("M0001", "2").get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.home) instanceof HomeFragment ? activity : null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.menu) instanceof HomeMenuFragment ? activity : null);
        View root = activity.findViewById(android.R.id.content);
        App.waitFor(() -> "Rp 1.250.000".equals(App.text(root, R.id.textSaldo)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.item6373).getVisibility());
        root.findViewById(R.id.menu409741).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IsiPulsaActivity.class.getName(), next.getComponent().getClassName());
    }
}

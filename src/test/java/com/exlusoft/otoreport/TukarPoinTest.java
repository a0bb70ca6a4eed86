/*
 * Drives the prize screen end to end under Robolectric: starts the main activity through App,
 * clicks the Tukar Poin menu item, builds the activity from the intent that click started, and
 * checks that its list shows two rows with the expected code, title and subtitle.
 */
package com.exlusoft.otoreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tukar Poin lists the server's prizes. */
@RunWith(RobolectricTestRunner.class)
public class TukarPoinTest {

    @Test
    public void tukarPoinListsTheServersPrizes() throws Exception {
        MainActivity main = App.start("M0001", "2").get();
        main.findViewById(R.id.menuTukarPoin).performClick();
        App.idle();
        // The shadow only records the started intent; the next line builds the activity from it,
        // so the screen gets whatever extras the menu click supplied.
        Intent intent = shadowOf(main).getNextStartedActivity();
        TukarPoinActivity screen = Robolectric.buildActivity(TukarPoinActivity.class, intent).setup().get();
        // The list is taken as the first child of the content view, so wrapping the ListView in
        // another layout would break this cast.
        ListView prizes = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // This waits until an adapter is present instead of assuming setup already attached one.
        App.waitFor(() -> prizes.getAdapter() != null);
        assertEquals(2, prizes.getAdapter().getCount());
        String[][] expected = {{"HD01", "Payung", "100"}, {"HD02", "Kaos", "250"}};
        for (int i = 0; i < expected.length; i++) {
            // Passing a null convertView makes the adapter build a fresh row for position i.
            View row = prizes.getAdapter().getView(i, null, prizes);
            assertEquals(expected[i][0], App.text(row, R.id.code));
            assertEquals(expected[i][1], App.text(row, R.id.title));
            assertEquals(expected[i][2], App.text(row, R.id.subtitle));
        }
    }
}

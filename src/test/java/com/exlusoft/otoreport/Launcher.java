package com.exlusoft.otoreport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the host would, for a person to look at; not a test. Stores the member given
 * by -Dmember and -Dlevel as logged in, starts MainActivity, prints what the screens show and
 * saves target/screen.png; then taps the view named by -Dtap and shows the screen it starts the
 * same way, in target/next.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        MainActivity activity = App.start(System.getProperty("member", "M0001"),
                System.getProperty("level", "")).get();
        show(activity, "home and menu screens", "target/screen.png");
        String tap = System.getProperty("tap", "");
        if (tap.isEmpty()) return;
        activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()))
                .performClick();
        App.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            System.out.println("== tapped " + tap + ": nothing started");
            return;
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        show(Robolectric.buildActivity(screen, next).setup().get(),
                "tapped " + tap + ": " + screen.getSimpleName(), "target/next.png");
    }

    /** Lets the screen load for three seconds, prints its texts and saves a picture of it. */
    private static void show(Activity activity, String heading, String file) throws Exception {
        for (int i = 0; i < 60; i++) {
            App.idle();
            Thread.sleep(50);
        }
        System.out.println("== " + heading);
        print(activity.findViewById(android.R.id.content));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}

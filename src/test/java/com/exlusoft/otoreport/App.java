/*
 * Shared helpers for the Robolectric tests. start stores a member id and level in the default
 * preferences before MainActivity is built, so the activity reads them during setup. idle runs
 * what is posted to the paused main looper. waitFor and text let a test poll a view's text until
 * background work has posted its result.
 */
package com.exlusoft.otoreport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Test helper: the host's part (a logged-in member, the start) and waiting for the server. */
public final class App {
    public static ActivityController<MainActivity> start(String idMember, String level) {
        // commit writes synchronously, so the values are stored before setup() reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("idmember", idMember).putString("level", level).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds. Each round runs the looper so results
        // posted from other threads are delivered, then sleeps so those threads can progress.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // Checks once more after the loop, so the condition's last state decides pass or fail.
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

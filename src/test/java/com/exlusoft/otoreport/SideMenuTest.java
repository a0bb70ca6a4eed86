/*
 * Exercises the side menu entries and the gate in front of settings. A stored lock flag with a
 * non-empty password, or a fingerprint flag with a biometric manager that can authenticate, makes
 * the settings entry show a prompt instead of starting SettingsActivity. Helpers write the
 * preferences, start MainActivity, click a menu entry by its index and read the next started
 * intent from the application. Cancelling or failing the gate leads to MainActivity with the
 * "keluar" extra.
 */
package com.exlusoft.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** The side menu and the settings gate in front of settings. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    /**
     * Index of the settings entry in the side menu; 1 is the privacy page and 3 opens
     * Settings2Activity.
     */
    private static final int SETTINGS = 0;

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Intent next() {
        // Reads the application's queue of started intents, so starts made from dialog handlers
        // are found as well.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent choose(MainActivity activity, int entry) {
        shadowOf(activity).clickMenuItem(entry);
        App.idle();
        return next();
    }

    private static AlertDialog openSettingsPrompt(String password) {
        preferences().edit().putBoolean("gunakanapplock", true).putString("setpassword", password).commit();
        // A null intent shows that the prompt is holding settings back.
        assertNull(choose(App.start("", "").get(), SETTINGS));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static AlertDialog answer(AlertDialog prompt, String password) {
        ((EditText) prompt.findViewById(R.id.password)).setText(password);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        // Returns the newest dialog: the error dialog after a wrong password, otherwise the same
        // prompt.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void assertExitsToMain(Intent intent) {
        assertOpened(MainActivity.class, intent);
        assertTrue(intent.getBooleanExtra("keluar", false));
        // create() alone is enough, because with "keluar" MainActivity finishes during creation.
        assertTrue(Robolectric.buildActivity(MainActivity.class, intent).create().get().isFinishing());
    }

    private static ActivityController<MainActivity> startWithFingerprint() {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setCanAuthenticate(true);
        preferences().edit().putBoolean("gunakanfingerprint", true).commit();
        ActivityController<MainActivity> controller = App.start("", "");
        // Nothing starts yet, because the biometric prompt comes first.
        assertNull(choose(controller.get(), SETTINGS));
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        return controller;
    }

    @Test
    public void eachEntryOpensItsTargetOnce() {
        ActivityController<MainActivity> controller = App.start("", "");
        assertOpened(SettingsActivity.class, choose(controller.get(), SETTINGS));
        Intent privacy = choose(controller.get(), 1);
        assertOpened(WebViewActivity.class, privacy);
        assertEquals("https://reports.example/privacypolicy.php", privacy.getStringExtra("target"));
        assertOpened(Settings2Activity.class, choose(controller.get(), 3));
        // Each entry queued exactly one intent, so the queue is now empty.
        assertNull(next());
        // Recreating must not replay the last menu choice.
        controller.recreate();
        App.idle();
        assertNull("a recreated screen opens nothing again", next());
    }

    @Test
    public void settingsSetTheLockAndTheRightPasswordOpensThem() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ((CheckBox) settings.findViewById(R.id.gunakanapplock)).setChecked(true);
        ((EditText) settings.findViewById(R.id.setpassword)).setText("rahasia");
        // Saving stores the checkbox as gunakanapplock and the text as setpassword, the keys the
        // gate reads.
        settings.findViewById(R.id.simpan).performClick();
        assertTrue(preferences().getBoolean("gunakanapplock", false));
        assertEquals("rahasia", preferences().getString("setpassword", null));

        assertNull(choose(App.start("", "").get(), SETTINGS));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        answer(prompt, "rahasia");
        assertOpened(SettingsActivity.class, next());
        // A correct password also closes the prompt.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndRetryAsksAgain() {
        AlertDialog prompt = openSettingsPrompt("rahasia");
        // The check is case-sensitive, so "Rahasia" is refused when "rahasia" is stored.
        AlertDialog error = answer(prompt, "Rahasia");
        assertNull(next());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pwsalah),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // On the error dialog the negative button retries and the positive button exits, the
        // reverse of a usual layout.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(retry != error && retry != prompt);
        // The new prompt starts with an empty password field.
        assertEquals("", ((EditText) retry.findViewById(R.id.password)).getText().toString());
        answer(retry, "rahasia");
        assertOpened(SettingsActivity.class, next());
    }

    @Test
    public void cancelAfterAWrongPasswordExitsToMain() {
        AlertDialog error = answer(openSettingsPrompt("rahasia"), "salah");
        // The positive button on the error dialog exits instead of retrying.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertExitsToMain(next());
    }

    @Test
    public void cancelOnThePromptExitsToMain() {
        openSettingsPrompt("rahasia").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertExitsToMain(next());
    }

    @Test
    public void anEmptyStoredPasswordLeavesSettingsOpen() {
        // With an empty stored password the gate lets settings open directly, even though the lock
        // flag is set.
        preferences().edit().putBoolean("gunakanapplock", true).putString("setpassword", "").commit();
        assertOpened(SettingsActivity.class, choose(App.start("", "").get(), SETTINGS));
    }

    @Test
    public void aRecognisedFingerOpensSettings() {
        startWithFingerprint();
        // A recognised finger opens settings exactly once.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        App.idle();
        assertOpened(SettingsActivity.class, next());
        assertNull(next());
    }

    @Test
    public void aRefusedFingerRestartsMainAndFinishesTheScreen() {
        MainActivity activity = startWithFingerprint().get();
        // One failed authentication exits to MainActivity and finishes the current screen.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        App.idle();
        assertExitsToMain(next());
        assertNull(next());
        assertTrue(activity.isFinishing());
    }
}

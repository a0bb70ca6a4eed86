/*
 * Static helpers for the screens plus one instance check. authenticate builds a BiometricPrompt
 * whose callbacks share a done flag, so the first of success, failure or error decides the outcome
 * and later callbacks do nothing.
 */
package com.exlusoft.otoreport.library;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Text checks, screen size, dialogs and the fingerprint check that the screens share.
 */
public class FingerprintHelper {

    /**
     * True when text holds part.
     */
    public static boolean containsText(String text, String part) {
        // Case-sensitive. A null text or part throws NullPointerException.
        return text.contains(part);
    }

    /**
     * Gives the same result as containsText.
     */
    public static boolean matches(String text, String part) {
        return containsText(text, part);
    }

    /**
     * An instance method that parses the whole text, so only valid JSON array text gives true. For
     * example, "[1,2]" gives true and "{}" gives false.
     */
    public boolean isJsonArray(String text) {
        try {
            new JSONArray(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static int getScreenWidth(Activity activity) {
        // Width in pixels from the current display metrics, which change with rotation.
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * One-button dialog; the button runs onButton.
     */
    public static void showDialog(Activity activity, String title, String message, String buttonText,
                                  Runnable onButton, boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, (dialog, which) -> onButton.run())
                .show();
    }

    /**
     * Asks for a fingerprint. A recognised finger runs onSuccess; a finger that is not recognised,
     * an error or a cancel runs onFailOrCancel. Only the first outcome is acted on.
     */
    public static void authenticate(FragmentActivity activity, Runnable onSuccess, Runnable onFailOrCancel) {
        // One-element arrays let the anonymous callback read and change these values, because
        // captured locals must be effectively final.
        boolean[] done = {false};
        BiometricPrompt[] prompt = new BiometricPrompt[1];
        // The main executor runs every callback on the main thread.
        prompt[0] = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        finish(onSuccess);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // Without this cancel, the prompt would stay open after an unrecognised
                        // finger. The done flag stops any error that follows the cancel from
                        // running a second outcome.
                        prompt[0].cancelAuthentication();
                        finish(onFailOrCancel);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        finish(onFailOrCancel);
                    }

                    private void finish(Runnable outcome) {
                        if (!done[0]) {
                            done[0] = true;
                            outcome.run();
                        }
                    }
                });
        // The Cancel button ends in onAuthenticationError, so it also runs onFailOrCancel.
        prompt[0].authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Sidik jari")
                .setNegativeButtonText("Cancel")
                .build());
    }
}

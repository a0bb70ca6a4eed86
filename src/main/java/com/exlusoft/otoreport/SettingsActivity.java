/*
 * Loads three values from the default preferences into the form. It writes them back and closes
 * only when simpan is pressed; leaving with back saves nothing.
 */
package com.exlusoft.otoreport;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

/**
 * Edits the settings gate: fingerprint, app lock and its password, in the default preferences.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        CheckBox fingerprint = findViewById(R.id.gunakanfingerprint);
        CheckBox appLock = findViewById(R.id.gunakanapplock);
        EditText password = findViewById(R.id.setpassword);
        // A key that was never saved reads as unchecked, or as an empty password.
        fingerprint.setChecked(preferences.getBoolean("gunakanfingerprint", false));
        appLock.setChecked(preferences.getBoolean("gunakanapplock", false));
        password.setText(preferences.getString("setpassword", ""));
        findViewById(R.id.simpan).setOnClickListener(v -> {
            // apply writes in the background, so finish can follow at once. All three values go in
            // a single edit.
            preferences.edit()
                    .putBoolean("gunakanfingerprint", fingerprint.isChecked())
                    .putBoolean("gunakanapplock", appLock.isChecked())
                    .putString("setpassword", password.getText().toString())
                    .apply();
            finish();
        });
    }
}

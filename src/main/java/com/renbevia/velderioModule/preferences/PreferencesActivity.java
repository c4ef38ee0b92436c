/*
 * Adds only a public key name for an intent extra; all behavior is inherited from
 * AppCompatActivity.
 */
package com.renbevia.velderioModule.preferences;

import androidx.appcompat.app.AppCompatActivity;

public class PreferencesActivity extends AppCompatActivity {
    public static final String EXTRA_PREFERENCES = "EXTRA_PREFERENCES";
}

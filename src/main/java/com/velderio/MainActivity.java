/*
 * Launcher screen that loads saved app settings, applies the chosen language to this activity,
 * then hands off to the welcome screen and closes itself.
 */
package com.velderio;

import am.vivarobet.velderio.R;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renbevia.velderioModule.activities.WelcomeViewActivity;
import com.renbevia.velderioModule.controllers.DataController;
import com.renbevia.velderioModule.entities.LanguageTypes;
import com.renbevia.velderioModule.entities.settings.SaveAppSettings;
import com.renbevia.velderioModule.utils.UtilsDevice;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setLocale, which reads the language type from DataController.appSettings.
        SaveAppSettings.readAppSettingsInfo(getApplicationContext());
        setLocale();
        startActivity(new Intent(this, WelcomeViewActivity.class));
        // Closing this activity keeps it out of the back stack, so Back from the welcome screen
        // does not return here.
        finish();
    }

    public void setLocale() {
        // With no language chosen yet (NON), the language mapped from the default_language
        // resource is set on appSettings first.
        if (DataController.appSettings.getCurrentLanguageType() == LanguageTypes.NON) {
            DataController.appSettings.setCurrentLanguageType(LanguageTypes.getLanguageTypeByLocale(getResources().getString(R.string.default_language)));
        }
        UtilsDevice.setLocale(this, LanguageTypes.getLocaleByLanguageType(DataController.appSettings.getCurrentLanguageType()));
    }
}

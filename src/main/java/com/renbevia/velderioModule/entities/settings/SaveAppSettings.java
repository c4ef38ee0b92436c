/*
 * Fills DataController.appSettings: the language from the private 'app_settings' preferences, and
 * the backend URL from a string resource.
 */
package com.renbevia.velderioModule.entities.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.renbevia.velderioModule.R;
import com.renbevia.velderioModule.controllers.DataController;
import com.renbevia.velderioModule.entities.LanguageTypes;

public class SaveAppSettings {
    public static void readAppSettingsInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // With no stored language, NON is used; a stored name that is not an enum constant makes
        // valueOf throw IllegalArgumentException.
        DataController.appSettings.setCurrentLanguageType(LanguageTypes.valueOf(preferences.getString("language", LanguageTypes.NON.name())));
        DataController.appSettings.setBackendUrl(context.getString(R.string.backend_url));
    }
}

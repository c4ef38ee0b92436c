/*
 * Robolectric tests that start MainActivity through the package's launch intent and check which
 * language it applies. The first test runs with nothing stored and expects English plus a hand-off
 * to WelcomeViewActivity. The second test stores "FAS" first and expects Persian, read from both
 * the static DataController.appSettings and the activity's locale.
 */
package com.velderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.renbevia.velderioModule.activities.WelcomeViewActivity;
import com.renbevia.velderioModule.controllers.DataController;
import com.renbevia.velderioModule.entities.LanguageTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so its startup work is done
     * before any assertion runs.
     */
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("am.vivarobet.velderio")).setup().get();
    }

    @Test
    public void takesDefaultLanguageAndHandsOverToWelcome() {
        MainActivity activity = launch();
        assertEquals(LanguageTypes.ENG, DataController.appSettings.getCurrentLanguageType());
        assertEquals("en", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(WelcomeViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsSavedLanguage() {
        // commit() writes synchronously, so the value is stored before launch() reads it; mode 0
        // is MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).edit().putString("language", "FAS").commit();
        MainActivity activity = launch();
        assertEquals(LanguageTypes.FAS, DataController.appSettings.getCurrentLanguageType());
        assertEquals("fa", activity.getResources().getConfiguration().locale.getLanguage());
    }
}

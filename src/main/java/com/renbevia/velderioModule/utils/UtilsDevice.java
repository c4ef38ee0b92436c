/*
 * Device helpers for switching the locale, reading toolbar layout params and formatting balances.
 */
package com.renbevia.velderioModule.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

public class UtilsDevice {
    /**
     * Changes both the JVM default locale and this context's resource configuration in place, so
     * later resource lookups use the new language.
     */
    public static void setLocale(Context context, String locale) {
        Locale newLocale = new Locale(locale);
        Locale.setDefault(newLocale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(newLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static ViewGroup.LayoutParams setStatusBar(Toolbar toolbar, Context context) {
        return toolbar.getLayoutParams();
    }

    public static String balanceWithFormat(double amount) {
        // The fixed US locale with two decimals gives a dot separator on any device: 5.5 gives
        // '5.50' and 9 gives '9.00'.
        return String.format(Locale.US, "%.2f", amount);
    }
}

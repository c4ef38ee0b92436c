/*
 * Shows an icon by setting a text view's text to its glyph string.
 */
package com.renbevia.velderioModule.utils;

import android.widget.TextView;

import com.renbevia.velderioModule.controllers.containers.IconsTypeEnum;

public class IconsUtils {
    public static void setIcon(TextView textView, String icon, IconsTypeEnum type) {
        textView.setText(icon);
    }
}

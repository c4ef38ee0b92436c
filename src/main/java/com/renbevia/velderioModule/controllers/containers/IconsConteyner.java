package com.renbevia.velderioModule.controllers.containers;

/** Glyphs of the icons; placeholders, one solid shape each, since the app ships no icon font. */
public class IconsConteyner {
    /**
     * The field names match the IconsTypeEnum constants.
     */
    public String icon_iconset_cash = "\u25A0";
    public String icon_bonus = "\u25B2";
}

/*
 * Names two icon kinds, matching the glyph field names in IconsConteyner.
 */
package com.renbevia.velderioModule.controllers.containers;

public enum IconsTypeEnum {
    icon_iconset_cash, icon_bonus
}

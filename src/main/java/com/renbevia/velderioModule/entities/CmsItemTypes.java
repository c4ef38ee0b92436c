/*
 * Content item kinds; the account screen sends FAQ when opening FaqAndRulesActivity.
 */
package com.renbevia.velderioModule.entities;

public enum CmsItemTypes {
    FAQ, RULES, COPYRIGHT
}

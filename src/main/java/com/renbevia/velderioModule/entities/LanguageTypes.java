/*
 * Maps language types to locale codes in both directions; an unmatched code gives NON, whose
 * locale is null.
 */
package com.renbevia.velderioModule.entities;

public enum LanguageTypes {
    NON(null), ENG("en"), FAS("fa");

    private final String locale;

    LanguageTypes(String locale) {
        this.locale = locale;
    }

    public static LanguageTypes getLanguageTypeByLocale(String locale) {
        for (LanguageTypes type : values()) {
            // equals is called on the argument, so the argument must be non-null; NON's null
            // locale then never matches.
            if (locale.equals(type.locale)) {
                return type;
            }
        }
        return NON;
    }

    public static String getLocaleByLanguageType(LanguageTypes type) {
        return type.locale;
    }
}

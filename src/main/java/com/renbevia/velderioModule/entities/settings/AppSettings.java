/*
 * Process settings: the current language, NON until set, and the backend base URL, null until
 * SaveAppSettings loads it. NetworkController prepends that URL to every request path.
 */
package com.renbevia.velderioModule.entities.settings;

import com.renbevia.velderioModule.entities.LanguageTypes;

public class AppSettings {
    private LanguageTypes currentLanguageType = LanguageTypes.NON;
    private String backendUrl;

    public LanguageTypes getCurrentLanguageType() { return currentLanguageType; }
    public void setCurrentLanguageType(LanguageTypes currentLanguageType) { this.currentLanguageType = currentLanguageType; }
    public String getBackendUrl() { return backendUrl; }
    public void setBackendUrl(String backendUrl) { this.backendUrl = backendUrl; }
}

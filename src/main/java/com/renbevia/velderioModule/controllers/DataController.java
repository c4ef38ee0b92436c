/*
 * Keeps the fetched backend config and the user profile for the whole process, behind a single
 * instance created on first use. Each fetch method starts an asynchronous GET through
 * NetworkController and returns at once. The reply is stored when its callback runs on the main
 * thread, and the profile reply also makes ViewController refresh the account screen and the
 * drawer. A failed request calls nothing back, so earlier values stay as they were.
 */
package com.renbevia.velderioModule.controllers;

import com.renbevia.loginregistration.entity.UserProfileGlobal;
import com.renbevia.velderioModule.controllers.containers.IconsConteyner;
import com.renbevia.velderioModule.entities.AppConfig;
import com.renbevia.velderioModule.entities.ProfileData;
import com.renbevia.velderioModule.entities.settings.AppSettings;

public class DataController {
    /**
     * NetworkController reads this for the base URL of every request, so its backend URL is set
     * through SaveAppSettings before the first fetch.
     */
    public static AppSettings appSettings = new AppSettings();
    public static IconsConteyner iconsConteyner = new IconsConteyner();

    private static DataController instance;

    private AppConfig appConfig;
    /**
     * This object is never replaced; only the profile inside it changes, so callers holding it see
     * later replies and the null left by logout.
     */
    private final ProfileData profileData = new ProfileData();

    public static DataController getInstance() {
        if (instance == null) {
            instance = new DataController();
        }
        return instance;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public ProfileData getProfileData() {
        return profileData;
    }

    public void getAppConfigFromNetworkController() {
        NetworkController.get("config", AppConfig.class, new NetworkController.Callback<AppConfig>() {
            @Override
            public void onResult(AppConfig result) {
                appConfig = result;
            }
        });
    }

    public void getUserProfileFromNetworkController() {
        NetworkController.get("profile", UserProfileGlobal.class, new NetworkController.Callback<UserProfileGlobal>() {
            @Override
            public void onResult(UserProfileGlobal result) {
                profileData.setUserProfileGlobal(result);
                ViewController.getViewController().onProfileUpdated(result.getUnreadMsgCount());
            }
        });
    }
}

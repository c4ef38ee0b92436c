/*
 * Holds the current profile; null means logged out, which ViewController uses to hide the drawer's
 * user block.
 */
package com.renbevia.velderioModule.entities;

import com.renbevia.loginregistration.entity.UserProfileGlobal;

public class ProfileData {
    private UserProfileGlobal userProfileGlobal;

    public UserProfileGlobal getUserProfileGlobal() { return userProfileGlobal; }
    public void setUserProfileGlobal(UserProfileGlobal userProfileGlobal) { this.userProfileGlobal = userProfileGlobal; }
}

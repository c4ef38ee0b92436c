/*
 * Keeps one process-wide set of references to the screen that drives the navigation drawer. It
 * updates that drawer, and the registered account screen, from the profile held in DataController.
 * An activity registers itself with setContext and setMainNavigationDrawer, and each later
 * registration replaces the earlier one. Registration must come before the drawer update methods,
 * because those use the views it looks up. The profile callback calls onProfileUpdated, and logout
 * clears the profile and opens the welcome screen.
 */
package com.renbevia.velderioModule.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbevia.loginregistration.entity.UserProfileGlobal;
import com.renbevia.velderioModule.R;
import com.renbevia.velderioModule.activities.AccountActivity;
import com.renbevia.velderioModule.activities.WelcomeViewActivity;
import com.renbevia.velderioModule.utils.UtilsDevice;
import com.rey.material.widget.Button;

public class ViewController {
    private static ViewController viewController;

    private Context context;
    /**
     * Null unless setAccountActivity was called; every use checks for null first.
     */
    private AccountActivity accountActivity;
    /**
     * Unread count from the latest profile reply; it stays 0 until a reply arrives.
     */
    private int unreadMsgCount;
    private View drawerUser;
    private TextView drawerUserName;
    private TextView drawerBalance;
    private Button drawerLogoutBtn;

    public static ViewController getViewController() {
        if (viewController == null) {
            viewController = new ViewController();
        }
        return viewController;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAccountActivity(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /**
     * Runs on the main thread from the profile reply. The account screen, if one is set, refreshes
     * before the drawer does.
     */
    public void onProfileUpdated(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
        if (accountActivity != null) {
            accountActivity.setAccountData();
            accountActivity.setUnreadMsgCount(unreadMsgCount);
        }
        updateNavigationDrawerView();
        setNavigationDrawerData();
    }

    public void setMainNavigationDrawer(final DrawerLayout drawerLayout, final Activity activity) {
        drawerUser = drawerLayout.findViewById(R.id.drawer_user);
        drawerUserName = drawerLayout.findViewById(R.id.drawer_user_name);
        drawerBalance = drawerLayout.findViewById(R.id.drawer_balance);
        drawerLogoutBtn = drawerLayout.findViewById(R.id.drawer_logout_btn);
        // The account entry closes the drawer before opening AccountActivity from the activity
        // that registered it.
        drawerLayout.findViewById(R.id.drawer_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity, AccountActivity.class));
            }
        });
        drawerLogoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both logout buttons are turned off here and turned back on at the end of
                // logoutView.
                enableLogoutButtons(false);
                logoutView();
            }
        });
    }

    public void updateNavigationDrawerView() {
        // A held profile counts as logged in. Before the first reply and after logout, the user
        // block is set to GONE.
        boolean loggedIn = DataController.getInstance().getProfileData().getUserProfileGlobal() != null;
        drawerUser.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    public void setNavigationDrawerData() {
        UserProfileGlobal profile = DataController.getInstance().getProfileData().getUserProfileGlobal();
        // Without a profile the texts keep whatever they showed last. Example: balance 5.5 with
        // currency EUR reads '5.50 EUR'.
        if (profile != null) {
            drawerUserName.setText(profile.getUsername());
            drawerBalance.setText(UtilsDevice.balanceWithFormat(profile.getBalance()) + " " + profile.getCurrencyName());
        }
    }

    public void enableLogoutButtons(boolean enable) {
        drawerLogoutBtn.setEnabled(enable);
        if (accountActivity != null) {
            accountActivity.enableLogoutBtn(enable);
        }
    }

    public void logoutView() {
        // The profile is cleared before the drawer update so the user block hides. The welcome
        // screen then opens without reload, so while a config is held it does not fetch the
        // profile back.
        DataController.getInstance().getProfileData().setUserProfileGlobal(null);
        updateNavigationDrawerView();
        enableLogoutButtons(true);
        WelcomeViewActivity.startActivity(context, false);
    }
}

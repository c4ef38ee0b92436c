/*
 * Shows the welcome screen with its toolbar and main navigation drawer, and starts the data
 * loading. onCreate asks DataController to fetch both the config and the profile when no config is
 * held yet or the intent carries reload. Both fetches return at once, and their replies arrive
 * later on the main thread. onResume hands this activity and its drawer to the shared
 * ViewController, which fills the drawer from any profile already stored and refreshes it again
 * when the profile reply arrives.
 */
package com.renbevia.velderioModule.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renbevia.velderioModule.R;
import com.renbevia.velderioModule.controllers.DataController;
import com.renbevia.velderioModule.controllers.ViewController;

public class WelcomeViewActivity extends AppCompatActivity {
    private static final String EXTRA_RELOAD = "reload";

    /**
     * With reload true, both fetches run even when a config is already held; a false or absent
     * extra reads as false.
     */
    public static void startActivity(Context context, boolean reload) {
        context.startActivity(new Intent(context, WelcomeViewActivity.class).putExtra(EXTRA_RELOAD, reload));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
        setSupportActionBar(findViewById(R.id.main_toolbar));
        // The config and the profile are asked for at the first start and on a reload, not after a logout.
        DataController dataController = DataController.getInstance();
        if (dataController.getAppConfig() == null || getIntent().getBooleanExtra(EXTRA_RELOAD, false)) {
            dataController.getAppConfigFromNetworkController();
            dataController.getUserProfileFromNetworkController();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer must be registered before the two update calls, because they use the drawer
        // views that registration looks up.
        ViewController viewController = ViewController.getViewController();
        viewController.setContext(this);
        viewController.setMainNavigationDrawer(findViewById(R.id.drawer_layout), this);
        viewController.updateNavigationDrawerView();
        viewController.setNavigationDrawerData();
    }
}

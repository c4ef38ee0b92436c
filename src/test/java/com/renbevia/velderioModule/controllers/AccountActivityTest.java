/*
 * Robolectric tests of the account screen against a BackendStub HTTP server on port 8765; serve
 * writes profile.json and config.json into the server's temporary folder. Each test resets both
 * controller singletons by reflection and reloads the app settings. Most tests then go through the
 * welcome screen, so the profile and config are fetched before the drawer opens the account
 * screen. awaitNetwork follows each fetch so that replies and callbacks have run before anything
 * is checked.
 */
package com.renbevia.velderioModule.controllers;

import static com.renbevia.velderioModule.controllers.AppStart.awaitNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renbevia.velderioModule.R;
import com.renbevia.velderioModule.activities.AccountActivity;
import com.renbevia.velderioModule.activities.WelcomeViewActivity;
import com.renbevia.velderioModule.entities.CmsItemTypes;
import com.renbevia.velderioModule.entities.settings.SaveAppSettings;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Nulling the static instance fields makes the next getInstance calls build a
        // DataController with no config or profile, and a ViewController with no drawer.
        for (Field field : new Field[]{DataController.class.getDeclaredField("instance"), ViewController.class.getDeclaredField("viewController")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // Sets the backend URL in the shared static settings before any request is built.
        SaveAppSettings.readAppSettingsInfo(RuntimeEnvironment.getApplication());
        server = BackendStub.start(8765, folder.getRoot());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** A config with just the given flags set. */
    private void serve(String profile, String... flags) throws Exception {
        Files.write(new File(folder.getRoot(), "profile.json").toPath(), profile.getBytes());
        // Example: flags a and b give {"main": {"a": true, "b": true}}. With no flags, main still
        // appears with one empty-named key that matches no flag, so every flag reads false.
        Files.write(new File(folder.getRoot(), "config.json").toPath(), ("{\"main\": {\"" + String.join("\": true, \"", flags) + "\": true}}").getBytes());
    }

    private static Intent nextStarted() {
        // Robolectric records start requests instead of launching them; this pops one recorded
        // request, or returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String name(Intent intent) {
        String name = intent.getComponent().getClassName();
        // Example: a target ending in '.activities.WelcomeViewActivity' gives
        // 'WelcomeViewActivity'.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static String texts(Activity activity, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(' ').append(((TextView) activity.findViewById(id)).getText());
        }
        // Texts are joined with spaces and the first space is dropped here. An empty text still
        // adds its separator, as in 'Change PIN ' when the second view is empty.
        return texts.substring(1);
    }

    /** The views' visibilities: V visible, I invisible, G gone. */
    private static String shown(Activity activity, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            // VISIBLE, INVISIBLE and GONE are 0, 4 and 8, so dividing by 4 picks index 0, 1 or 2
            // of 'VIG'.
            shown.append("VIG".charAt(activity.findViewById(id).getVisibility() / 4));
        }
        return shown.toString();
    }

    /** The welcome screen loads the data, then its drawer opens the account screen. */
    private AccountActivity openAccount(String... flags) throws Exception {
        // The drawer should then show the served name and '5.50 EUR', which is the balance 5.5 in
        // two-decimal format.
        serve("{\"uniqueId\": 77, \"username\": \"ann\", \"balance\": 5.5, \"globalBonusBalance\": 2, \"currencyName\": \"EUR\", \"unreadMsgCount\": 4}", flags);
        Intent reload = new Intent(RuntimeEnvironment.getApplication(), WelcomeViewActivity.class).putExtra("reload", true);
        // setup takes the activity through create, start and resume, so the reload extra triggers
        // both fetches and onResume wires up the drawer.
        Activity welcome = Robolectric.buildActivity(WelcomeViewActivity.class, reload).setup().get();
        awaitNetwork();
        assertEquals("ann 5.50 EUR", texts(welcome, R.id.drawer_user_name, R.id.drawer_balance));
        // The click only records an intent; building an activity from that intent is what runs the
        // account screen.
        welcome.findViewById(R.id.drawer_account).performClick();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, nextStarted()).setup().get();
        awaitNetwork();
        return account;
    }

    /**
     * With no config held, the account screen finishes in onCreate and requests the welcome screen
     * with reload. The second pass holds a config parsed from '{}', which has no main, and expects
     * the same result.
     */
    @Test
    public void redirectsToWelcomeWithoutConfigOrMainSection() throws Exception {
        for (int i = 0; i < 2; i++) {
            assertTrue(Robolectric.buildActivity(AccountActivity.class).create().get().isFinishing());
            Intent intent = nextStarted();
            assertEquals("WelcomeViewActivity", name(intent));
            assertTrue(intent.getBooleanExtra("reload", false));
            Files.write(new File(folder.getRoot(), "config.json").toPath(), "{}".getBytes());
            DataController.getInstance().getAppConfigFromNetworkController();
            awaitNetwork();
        }
    }

    /**
     * Checks the first reply's values on screen, then a partial reply, then a failed one.
     */
    @Test
    public void showsProfileFromBackendAndKeepsWhatIsMissing() throws Exception {
        AccountActivity account = openAccount("bonusesEnabled");
        assertEquals("ID: 77 5.5 2.00 EUR EUR ann 4", texts(account, R.id.user_id, R.id.balance, R.id.bonus_balance,
                R.id.user_bonus_currency, R.id.user_currency, R.id.user_name, R.id.unread_ms_count));
        assertEquals("V", shown(account, R.id.unread_ms_count));

        // This reply has only balance 9 and count 0. The name and currency from the first reply
        // are expected to stay, and a zero count makes the count view invisible rather than gone.
        serve("{\"balance\": 9, \"unreadMsgCount\": 0}", "bonusesEnabled");
        DataController.getInstance().getUserProfileFromNetworkController();
        awaitNetwork();
        // The account balance shows 9.0, not the 9.00 that the drawer's two-decimal format would
        // give.
        assertEquals("9.0 EUR ann", texts(account, R.id.balance, R.id.user_currency, R.id.user_name));
        assertEquals("I", shown(account, R.id.unread_ms_count));

        // With the server down, the GET fails and no callback runs, so the screen keeps 9.0.
        server.stop(0);
        DataController.getInstance().getUserProfileFromNetworkController();
        awaitNetwork();
        assertEquals("9.0", texts(account, R.id.balance));
    }

    /**
     * Flags decide which entries show. In the first case, help, self-exclusion and verify are
     * gone, time-out shows, the password entry reads Change PIN and the bonus balance is empty. In
     * the second, haveFaq shows help with its FAQ row but not rules, and haveVerifyAccount shows
     * the verify entry.
     */
    @Test
    public void showsEntriesByFlags() throws Exception {
        AccountActivity account = openAccount("haveSportsBettingRules", "haveTimeOut", "havePinOption");
        assertEquals("GVGG", shown(account, R.id.help_and_other_layout, R.id.account_time_out_main_layout,
                R.id.account_self_excl_main_layout, R.id.account_verify_main_layout));
        assertEquals("Change PIN ", texts(account, R.id.text1iew, R.id.bonus_balance));

        account = openAccount("haveFaq", "haveVerifyAccount");
        assertEquals("VVGV", shown(account, R.id.help_and_other_layout, R.id.faq_rel_layout, R.id.rules_rel_layout, R.id.account_verify_main_layout));
        assertEquals("Change password", texts(account, R.id.text1iew));
    }

    /**
     * performClick fires listeners even on gone views, so the entries are clicked whatever the
     * flags hide. Without flags, FAQ and verify open FaqAndRulesActivity with FAQ extras and
     * DocumentListActivity. With haveUKGC and haveFranceWL set, they open UKFaqActivity and
     * DocumentVerificationActivity.
     */
    @Test
    public void entriesAndToolbarOpenAndCloseScreens() throws Exception {
        AccountActivity account = openAccount();
        account.findViewById(R.id.account_item_faq).performClick();
        Intent intent = nextStarted();
        assertEquals("FaqAndRulesActivity", name(intent));
        assertEquals(CmsItemTypes.FAQ, intent.getSerializableExtra("ITEM_TYPE"));
        assertTrue(intent.getBooleanExtra("IS_FIRST_TIME", false));
        assertEquals("FAQ", intent.getStringExtra("ITEM_TITLE"));
        account.findViewById(R.id.account_item_verify_account).performClick();
        assertEquals("DocumentListActivity", name(nextStarted()));

        account = openAccount("haveUKGC", "haveFranceWL");
        account.findViewById(R.id.account_item_faq).performClick();
        assertEquals("UKFaqActivity", name(nextStarted()));
        account.findViewById(R.id.account_item_verify_account).performClick();
        assertEquals("DocumentVerificationActivity", name(nextStarted()));

        Toolbar toolbar = account.findViewById(R.id.main_toolbar);
        assertEquals("My account", toolbar.getTitle());
        assertEquals(R.drawable.ic_action_arrow_left, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        // The toolbar's second child is expected to be the back arrow; clicking it finishes the
        // screen.
        toolbar.getChildAt(1).performClick();
        assertTrue(account.isFinishing());
    }

    /**
     * Logout from the account screen finishes it, clears the profile and requests the welcome
     * screen without reload. Because a config is held, that screen fetches nothing, so the profile
     * stays null and the user block stays gone.
     */
    @Test
    public void logoutFromAccountScreen() throws Exception {
        AccountActivity account = openAccount();
        account.findViewById(R.id.logout_btn).performClick();
        assertTrue(account.isFinishing());
        assertNull(DataController.getInstance().getProfileData().getUserProfileGlobal());
        Activity welcome = Robolectric.buildActivity(WelcomeViewActivity.class, nextStarted()).setup().get();
        awaitNetwork();
        assertEquals("G", shown(welcome, R.id.drawer_user));
        assertNull(DataController.getInstance().getProfileData().getUserProfileGlobal());
    }
}

/*
 * Account screen that shows the signed-in user's name, id, balance, bonus balance and currency
 * from the cached profile in DataController, plus a menu of account and help rows that each open
 * another activity. Rows are shown or hidden by the flags in AppConfig.MainConfig. When the config
 * or its main section is missing, onCreate sends the user to WelcomeViewActivity and finishes.
 * Otherwise it runs in this order: toolbar, then view lookup and menu wiring in initAccountData,
 * then filling values in setAccountData, then a network profile request, then registration with
 * the shared ViewController. onResume later refreshes the unread-message badge and rebuilds the
 * navigation drawer each time the screen returns.
 */
package com.renbevia.velderioModule.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renbevia.loginregistration.entity.UserProfileGlobal;
import com.renbevia.velderioModule.R;
import com.renbevia.velderioModule.add_new_document.DocumentListActivity;
import com.renbevia.velderioModule.controllers.DataController;
import com.renbevia.velderioModule.controllers.ViewController;
import com.renbevia.velderioModule.controllers.ViewUpdater;
import com.renbevia.velderioModule.controllers.containers.IconsTypeEnum;
import com.renbevia.velderioModule.entities.AppConfig;
import com.renbevia.velderioModule.entities.CmsItemTypes;
import com.renbevia.velderioModule.entities.LanguageTypes;
import com.renbevia.velderioModule.preferences.PreferencesActivity;
import com.renbevia.velderioModule.twofactorauthenticator.TwoFactorAuthenticatorActivity;
import com.renbevia.velderioModule.utils.IconsUtils;
import com.renbevia.velderioModule.utils.UtilsDevice;
import com.rey.material.app.ToolbarManager;
import com.rey.material.widget.Button;

public class AccountActivity extends AppCompatActivity implements ToolbarManager.OnToolbarGroupChangedListener, ViewUpdater {


    public static final String TAG = AppCompatActivity.class.getSimpleName();

    /**
     * Profile last read by setAccountData. It is replaced on every call, and the posted UI
     * runnable reads this field when it runs, not when it is posted.
     */
    private UserProfileGlobal userProfile;
    /**
     * Set to true when the app config or its main section is missing. onCreate reads it right away
     * to decide whether to redirect and stop.
     */
    private boolean goToWelcomeActivity;
    /**
     * This activity itself. OnMenuItemClickCheckedListener builds every Intent from it, so it must
     * be set before any menu row can be tapped.
     */
    private Context context;
    private TextView userName;
    private TextView userId;
    private TextView userBalance;
    private TextView userBonusBalance;
    private TextView currency;
    private TextView bonusCurrency;
    private TextView bonusValue;
    /**
     * Shared ViewController singleton. It is fetched in onCreate after the config guard passes,
     * and it receives this activity, its context and its drawer.
     */
    private ViewController viewController;
    /**
     * Row containers that initAccountData hides when the matching MainConfig flag is false.
     */
    private RelativeLayout gameLimitsMainLayout, depositLimitsMainLayout, timeOutMainLayout,
            selfExclMainLayout, bonusesMainLayout, messagesMainLayout, twoFactorMainLayout,
            helpLayoutSportsBettingRules, helpLayoutPrivacyPolicy, helpLayoutAboutUs,
            helpLayoutContactUs, helpLayoutFaq, helpLayoutCredits, helpLayoutRules,
            helpLayoutTermsAndConditions, helpLayoutResponsibleGaming, helpLayoutGeneralPromotionTerms,
            verifyAccountMainLayout, frTypeVerifyAccount, betLimitsMainLayout, lossLimitsMainLayout, gamStopMainLayout, closeAccountMainLayout, permanentSelfExclusionLayout;
    private LinearLayout helpMainLayout;
    private Button logoutBtn;
    private TextView changePasswordTitle;
    /**
     * Lazily created by getDelegate and then reused for the activity's whole life.
     */
    private AppCompatDelegate mDelegate;
    /**
     * Unread-message badge. Its text and visibility are managed only through setUnreadMsgCount.
     */
    private TextView unreadMsgCount;


    /**
     * Main section of the app config. Every method after onCreate's guard relies on it being
     * non-null, because setAccountData and initAccountData call it without a check.
     */
    private AppConfig.MainConfig mainConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity);
        AppConfig appConfig = DataController.getInstance().getAppConfig();
        goToWelcomeActivity = false;
        // Two cases lead to the welcome screen: a null AppConfig, or a config with a null main
        // section. The return below matters because every later step dereferences mainConfig.
        if (appConfig != null) {
            mainConfig = appConfig.getMain();
            if (mainConfig == null) {
                goToWelcomeActivity = true;
            }
        } else {
            goToWelcomeActivity = true;
        }
        if (goToWelcomeActivity) {
            WelcomeViewActivity.startActivity(AccountActivity.this, true);
            finish();
            return;
        }

        viewController = ViewController.getViewController();
        // This has to be set before initToolbar and initAccountData, since both pass context on
        // (status bar sizing, gold icon colour).
        context = this;

        // initAccountData must run before setAccountData, because setAccountData writes into the
        // TextViews that initAccountData finds. Swapping the two would throw a
        // NullPointerException on userId.
        initToolbar();
        initAccountData();
        setAccountData();

        // The values just shown come from the cached profile. This call asks for a fresh profile
        // from the network.
        DataController.getInstance().getUserProfileFromNetworkController();

        logoutBtn = (Button) findViewById(R.id.logout_btn);
        // Logout finishes this screen first, then disables the logout buttons through the shared
        // ViewController, then asks it to show the logout view.
        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountActivity.this.finish();
                viewController.enableLogoutButtons(false);
                ViewController.getViewController().logoutView();
            }
        });

        // Hands this activity to the shared ViewController so that outside code can reach the
        // public methods enableLogoutBtn, setUnreadMsgCount and setAccountData.
        viewController.setAccountActivity(this);

    }

    /**
     * Only usable after onCreate has passed the config guard. logoutBtn is assigned there, and a
     * call on a redirected instance would dereference null.
     */
    public void enableLogoutBtn(boolean enable) {
        logoutBtn.setEnabled(enable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden whenever the screen comes back to the front.
        AccountActivity.this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The context is set again on every resume, and the badge and drawer are refreshed, so
        // values changed while another screen was on top show up here.
        viewController.setContext(this);
        setUnreadMsgCount(ViewController.getViewController().getUnreadMsgCount());
        initDrawer();
    }

    /**
     * Installs the toolbar as the action bar and attaches a ToolbarManager built on this
     * activity's own delegate. Its navigation manager always reports the back state, so the
     * navigation icon acts as a back button that just finishes this screen. Drawer sliding
     * progress is not synced.
     */
    private void initToolbar(){
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.acc_menu_title));
        ToolbarManager tm = new ToolbarManager(getDelegate(), toolbar, 0, R.style.ToolbarRippleStyle, R.anim.abc_fade_in, R.anim.abc_fade_out);
        tm.setNavigationManager(new ToolbarManager.BaseNavigationManager(R.style.NavigationDrawerDrawable, getSupportFragmentManager(), toolbar, null) {
            @Override
            public void onNavigationClick() {
                AccountActivity.this.finish();
            }

            @Override
            public boolean isBackState() {
                return true;
            }

            @Override
            protected boolean shouldSyncDrawerSlidingProgress() {
                return false;
            }
        });

        tm.registerOnToolbarGroupChangedListener(this);

        // The icon depends on the language. LanguageTypes.FAS gets the right-pointing arrow, and
        // every other language gets the left-pointing one.
        toolbar.setNavigationIcon(DataController.appSettings.getCurrentLanguageType() != LanguageTypes.FAS ? R.drawable.ic_action_arrow_left : R.drawable.ic_action_arrow_right);

        toolbar.setLayoutParams(UtilsDevice.setStatusBar(toolbar, context));
    }


    /**
     * Copies the cached profile into the header views on the UI thread, so it can be called from
     * any thread. A null profile leaves the views untouched. Balance is shown with String.valueOf.
     * Bonus balance goes through UtilsDevice.balanceWithFormat and is written only when bonuses
     * are enabled, since initAccountData hides that row otherwise. Currency and username are
     * overwritten only when non-null, so any earlier text stays.
     */
    public void setAccountData() {
        userProfile = DataController.getInstance().getProfileData().getUserProfileGlobal();

        if (userProfile != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    userId.setText(String.format(getString(R.string.user_id), userProfile.getUniqueId()));
                    userBalance.setText(String.valueOf(userProfile.getBalance()));
                    if (mainConfig.isBonusesEnabled()) {
                        userBonusBalance.setText(String.valueOf(UtilsDevice.balanceWithFormat(userProfile.getGlobalBonusBalance())));
                        bonusCurrency.setText(String.valueOf(userProfile.getCurrencyName()));
                    }
                    if (userProfile.getCurrencyName() != null) {
                        currency.setText(userProfile.getCurrencyName());
                    }
                    if (userProfile.getUsername() != null) {
                        userName.setText(userProfile.getUsername());
                    }
                }
            });
        }
    }

    /**
     * Binds the account screen's own DrawerLayout to the shared ViewController, then asks it to
     * refresh the drawer view and its data. Running in onResume rebuilds the drawer each time the
     * screen returns.
     */
    private void initDrawer() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout_account);
        viewController.setMainNavigationDrawer(drawerLayout, this);
        viewController.updateNavigationDrawerView();
        viewController.setNavigationDrawerData();
    }

    /**
     * Finds every header and menu view, and attaches one click listener per menu row. It then
     * hides rows and sections according to the MainConfig flags, and picks the change-password
     * title. Callers must set context and mainConfig first.
     */
    private void initAccountData() {
        TextView balanceIcon = (TextView) findViewById(R.id.balance_icon);
        TextView bonusBalanceIcon = (TextView) findViewById(R.id.bonus_balance_icon);
        // An exception while setting either icon is printed and swallowed, so the screen still
        // opens. The gold text colour below is applied either way.
        try {
            IconsUtils.setIcon(balanceIcon, DataController.iconsConteyner.icon_iconset_cash, IconsTypeEnum.icon_iconset_cash);
            IconsUtils.setIcon(bonusBalanceIcon, DataController.iconsConteyner.icon_bonus, IconsTypeEnum.icon_bonus);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        balanceIcon.setTextColor(ContextCompat.getColor(context, R.color.gold));
        bonusBalanceIcon.setTextColor(ContextCompat.getColor(context, R.color.gold));
        userName = (TextView) findViewById(R.id.user_name);
        userId = (TextView) findViewById(R.id.user_id);
        userBalance = (TextView) findViewById(R.id.balance);
        userBonusBalance = (TextView) findViewById(R.id.bonus_balance);
        LinearLayout walletItem = (LinearLayout) findViewById(R.id.wallet_account_item);
        TextView changePassword = (TextView) findViewById(R.id.account_item_change_password);
        TextView timeOut = (TextView) findViewById(R.id.account_item_time_out);
        TextView selfExclusion = (TextView) findViewById(R.id.account_item_self_exclusion);
        TextView permanentSelfExclusion = (TextView) findViewById(R.id.account_item_permanent_self_exclusion);
        TextView gamstop = (TextView) findViewById(R.id.account_item_gamstop);
        TextView messages = (TextView) findViewById(R.id.account_item_messages);
        TextView personalDetails = (TextView) findViewById(R.id.account_item_personal_details);
        TextView notification = (TextView) findViewById(R.id.account_item_manage_notifications);
        TextView verifyAccountMain = (TextView) findViewById(R.id.account_item_verify_account);
        TextView depositLimits = (TextView) findViewById(R.id.account_item_deposit_limits);
        TextView faq = (TextView) findViewById(R.id.account_item_faq);
        TextView credits = (TextView) findViewById(R.id.account_item_copyright_credits);
        TextView termsConditions = (TextView) findViewById(R.id.account_item_terms_conditions);
        TextView privacyPolicy = (TextView) findViewById(R.id.account_item_privacy_policy);
        TextView resGaming = (TextView) findViewById(R.id.account_item_res_gaming);
        TextView bonuses = (TextView) findViewById(R.id.account_item_bonuses);
        TextView rules = (TextView) findViewById(R.id.account_item_rules);
        TextView gameLimits = (TextView) findViewById(R.id.account_item_game_limits);
        TextView betLimits = (TextView) findViewById(R.id.account_item_bet_limits);
        TextView lossLimits = (TextView) findViewById(R.id.account_item_loss_limits);
        TextView sportsBettingRules = (TextView) findViewById(R.id.account_item_sports_betting_rules);
        TextView privacyPolicyLink = (TextView) findViewById(R.id.account_item_privacy_policy);
        TextView aboutUs = (TextView) findViewById(R.id.account_item_about_us);
        TextView contactUs = (TextView) findViewById(R.id.account_item_contact_us);
        TextView twoFactorAuthentication = (TextView) findViewById(R.id.two_factor_authentication);
        TextView closeAccount = (TextView) findViewById(R.id.account_item_close_account);
        TextView generalPromotion = (TextView) findViewById(R.id.account_item_general_promotion);
        currency = (TextView) findViewById(R.id.user_currency);
        bonusCurrency = (TextView) findViewById(R.id.user_bonus_currency);
        changePasswordTitle = findViewById(R.id.text1iew);

        unreadMsgCount = findViewById(R.id.unread_ms_count);
        // Seeds the badge with the current count at creation. onResume sets it again from the same
        // source.
        setUnreadMsgCount(ViewController.getViewController().getUnreadMsgCount());

        // Most rows share OnMenuItemClickCheckedListener, which opens the given activity class and
        // adds extras chosen by the clicked view's id. That is how FAQ, rules and credits all open
        // FaqAndRulesActivity yet ask for different content.
        walletItem.setOnClickListener(new OnMenuItemClickCheckedListener(WalletActivity.class));
        changePassword.setOnClickListener(new OnMenuItemClickCheckedListener(ChangePasswordActivity.class));
        timeOut.setOnClickListener(new OnMenuItemClickCheckedListener(TimeOutActivity.class));
        selfExclusion.setOnClickListener(new OnMenuItemClickCheckedListener(SelfExclusionActivity.class));
        permanentSelfExclusion.setOnClickListener(new OnMenuItemClickCheckedListener(SelfExclusionActivity.class));
        gamstop.setOnClickListener(new OnMenuItemClickCheckedListener(GamStopActivity.class));
        messages.setOnClickListener(new OnMenuItemClickCheckedListener(MessagesActivityTabs.class));
        personalDetails.setOnClickListener(new OnMenuItemClickCheckedListener(PersonalDetailsTabs.class));
        // With the France WL flag, the verify row opens DocumentVerificationActivity directly.
        // Otherwise it opens DocumentListActivity through the shared listener; that row's id has
        // no extras branch, so both paths start a plain Intent.
        if (mainConfig.isHaveFranceWL()) {
            verifyAccountMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(AccountActivity.this, DocumentVerificationActivity.class));
                }
            });
        } else {
            verifyAccountMain.setOnClickListener(new OnMenuItemClickCheckedListener(DocumentListActivity.class));
        }

        notification.setOnClickListener(new OnMenuItemClickCheckedListener(PreferencesActivity.class));
        depositLimits.setOnClickListener(new OnMenuItemClickCheckedListener(DepositLimitsActivity.class));
        // The UKGC flag swaps the FAQ target to UKFaqActivity. The listener still adds the FAQ
        // extras, because it keys on the view id and not on the target class.
        if (mainConfig.isHaveUKGC()) {
            faq.setOnClickListener(new OnMenuItemClickCheckedListener(UKFaqActivity.class));
        } else {
            faq.setOnClickListener(new OnMenuItemClickCheckedListener(FaqAndRulesActivity.class));
        }
        credits.setOnClickListener(new OnMenuItemClickCheckedListener(FaqAndRulesActivity.class));
        termsConditions.setOnClickListener(new OnMenuItemClickCheckedListener(TermsAndConditionsActivity.class));
        resGaming.setOnClickListener(new OnMenuItemClickCheckedListener(ResponsibleGamblingsActivity.class));
        bonuses.setOnClickListener(new OnMenuItemClickCheckedListener(BonusesActivityTabs.class));
        rules.setOnClickListener(new OnMenuItemClickCheckedListener(FaqAndRulesActivity.class));
        privacyPolicy.setOnClickListener(new OnMenuItemClickCheckedListener(PrivacyPolicyActivity.class));
        gameLimits.setOnClickListener(new OnMenuItemClickCheckedListener(GameLimitsActivity.class));
        betLimits.setOnClickListener(new OnMenuItemClickCheckedListener(BetLimitsActivity.class));
        lossLimits.setOnClickListener(new OnMenuItemClickCheckedListener(LossLimitsActivity.class));
        sportsBettingRules.setOnClickListener(new OnMenuItemClickCheckedListener(SportsBettingRulesActivity.class));
        aboutUs.setOnClickListener(new OnMenuItemClickCheckedListener(AboutUsActivity.class));
        contactUs.setOnClickListener(new OnMenuItemClickCheckedListener(ContactUsActivity.class));
        privacyPolicyLink.setOnClickListener(new OnMenuItemClickCheckedListener(PrivacyPolicyActivity.class));
        closeAccount.setOnClickListener(new OnMenuItemClickCheckedListener(CloseAccountActivity.class));
        twoFactorAuthentication.setOnClickListener(new OnMenuItemClickCheckedListener(TwoFactorAuthenticatorActivity.class));
        generalPromotion.setOnClickListener(new OnMenuItemClickCheckedListener(GeneralPromotionTermsActivity.class));

        helpMainLayout = (LinearLayout) findViewById(R.id.help_and_other_layout);
        helpLayoutSportsBettingRules = (RelativeLayout) findViewById(R.id.sports_betting_rules_rel_layout);
        helpLayoutPrivacyPolicy = (RelativeLayout) findViewById(R.id.privacy_policy_rel_layout);
        helpLayoutAboutUs = (RelativeLayout) findViewById(R.id.about_us_rel_layout);
        helpLayoutContactUs = (RelativeLayout) findViewById(R.id.contact_us_rel_layout);
        helpLayoutFaq = (RelativeLayout) findViewById(R.id.faq_rel_layout);
        helpLayoutCredits = (RelativeLayout) findViewById(R.id.credit_rel_layout);
        helpLayoutRules = (RelativeLayout) findViewById(R.id.rules_rel_layout);
        helpLayoutTermsAndConditions = (RelativeLayout) findViewById(R.id.terms_rel_layout);
        helpLayoutResponsibleGaming = (RelativeLayout) findViewById(R.id.res_gaming_rel_layout);
        helpLayoutGeneralPromotionTerms = (RelativeLayout) findViewById(R.id.general_promotion_terms_layout);
        messagesMainLayout = (RelativeLayout) findViewById(R.id.account_messages_main_layout);
        bonusesMainLayout = (RelativeLayout) findViewById(R.id.account_bonuses_main_layout);
        timeOutMainLayout = (RelativeLayout) findViewById(R.id.account_time_out_main_layout);
        selfExclMainLayout = (RelativeLayout) findViewById(R.id.account_self_excl_main_layout);
        permanentSelfExclusionLayout = (RelativeLayout) findViewById(R.id.account_permanent_self_excl_main_layout);
        gamStopMainLayout = (RelativeLayout) findViewById(R.id.account_gamstop_main_layout);
        twoFactorMainLayout = (RelativeLayout) findViewById(R.id.two_factor_authentication_layout);
        closeAccountMainLayout = (RelativeLayout) findViewById(R.id.account_close_account_main_layout);
        depositLimitsMainLayout = (RelativeLayout) findViewById(R.id.account_deposit_limits_main_layout);
        verifyAccountMainLayout = (RelativeLayout) findViewById(R.id.account_verify_main_layout);
        frTypeVerifyAccount = (RelativeLayout) findViewById(R.id.account_verify_main_layout_new);
        gameLimitsMainLayout = (RelativeLayout) findViewById(R.id.game_limits_layout);
        betLimitsMainLayout = (RelativeLayout) findViewById(R.id.bet_limits_layout);
        lossLimitsMainLayout = (RelativeLayout) findViewById(R.id.loss_limits_layout);


        if (mainConfig != null) {
            // The help section is hidden as a whole only when all six of these flags are false.
            // The sports betting rules, privacy policy, about us and contact us flags do not count
            // here. For example, a config with only isHaveAboutUs true hides the whole section,
            // and the About Us row with it.
            if (!mainConfig.isHaveFaq() && !mainConfig.isHaveCopyrightAndCredit() && !mainConfig.isHaveTermsConditions() && !mainConfig.isHaveRules() && !mainConfig.isHaveResponsibleGaming() && !mainConfig.isHaveGeneralPromotionTerms()) {
                helpMainLayout.setVisibility(View.GONE);
            } else {
                helpMainLayout.setVisibility(View.VISIBLE);
                // Inside a visible help section, each row is only ever set to GONE when its flag
                // is false. A row whose flag is true keeps the visibility it has in the layout.
                if (!mainConfig.isHaveRules()) {
                    helpLayoutRules.setVisibility(View.GONE);
                }
                if (!mainConfig.isHaveFaq()) {
                    helpLayoutFaq.setVisibility(View.GONE);
                }
                if (!mainConfig.isHaveTermsConditions()) {
                    helpLayoutTermsAndConditions.setVisibility(View.GONE);
                }
                if (!mainConfig.isHaveCopyrightAndCredit()) {
                    helpLayoutCredits.setVisibility(View.GONE);
                }
                if (!mainConfig.isHaveResponsibleGaming()) {
                    helpLayoutResponsibleGaming.setVisibility(View.GONE);
                }
                if (!mainConfig.isHaveSportsBettingRules()) {
                    helpLayoutSportsBettingRules.setVisibility(View.GONE);
                }
                if (!mainConfig.isHavePrivacyPolicy()) {
                    helpLayoutPrivacyPolicy.setVisibility(View.GONE);
                }
                if (!mainConfig.isHaveAboutUs()) {
                    helpLayoutAboutUs.setVisibility(View.GONE);
                }
                if (!mainConfig.isHaveContactsUs()) {
                    helpLayoutContactUs.setVisibility(View.GONE);
                }
                if (!mainConfig.isHaveGeneralPromotionTerms()) {
                    helpLayoutGeneralPromotionTerms.setVisibility(View.GONE);
                }
            }

            // The account rows below follow the same one-way rule: a false flag hides the row, and
            // a true flag leaves it as the layout declares it.
            if (!mainConfig.isBonusesEnabled()) {
                bonusesMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isHaveMessages()) {
                messagesMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isHaveTimeOut()) {
                timeOutMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isHaveSelfExclusion()) {
                selfExclMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isHavePermanentSelfExclusion()) {
                permanentSelfExclusionLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isHaveGAMSTOP()) {
                gamStopMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isHaveGameLimits()) {
                gameLimitsMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isHaveBetLimits()) {
                betLimitsMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isHaveLossLimits()) {
                lossLimitsMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isDepositLimits()) {
                depositLimitsMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isChangePasswordEnabled()) {
                findViewById(R.id.change_password_layout).setVisibility(View.GONE);
            }

            if (!mainConfig.isHavePreferences()) {
                findViewById(R.id.preferences_layout).setVisibility(View.GONE);
            }

            if (!mainConfig.isHaveTwoFactorAuthentication()) {
                twoFactorMainLayout.setVisibility(View.GONE);
            }

            if (!mainConfig.isHaveCloseAccount())
                closeAccountMainLayout.setVisibility(View.GONE);

            // Verify account is the only row set in both directions, so it is shown or hidden
            // purely by isHaveVerifyAccount, whatever the layout default.
            if (mainConfig.isHaveVerifyAccount()) {
                verifyAccountMainLayout.setVisibility(View.VISIBLE);
            } else {
                verifyAccountMainLayout.setVisibility(View.GONE);
            }

            // The same row is titled for a PIN when the PIN option is on, and for a password
            // otherwise. Only the label changes; the row still opens ChangePasswordActivity.
            String changePushCodeText = mainConfig.isHavePinOption() ? getResources().getString(R.string.change_pin) : getResources().getString(R.string.change_password_account_view);
            changePasswordTitle.setText(changePushCodeText);

        } else {
            // Mirrors the redirect in onCreate for the case where this method runs without a main
            // config.
            goToWelcomeActivity = true;
            WelcomeViewActivity.startActivity(AccountActivity.this, true);
            finish();
        }
    }

    /**
     * Updates the badge. Visibility changes only between VISIBLE and INVISIBLE. For example, count
     * 3 on an invisible badge sets the text to 3 and shows it, while count 0 on a visible badge
     * hides it and leaves the old text. Any other case, such as 5 on a visible badge or 0 on an
     * invisible one, only rewrites the text.
     */
    public void setUnreadMsgCount(int count) {
        String value = count + "";
        if (count == 0 && unreadMsgCount.getVisibility() == View.VISIBLE) {
            unreadMsgCount.setVisibility(View.INVISIBLE);
        } else if (count != 0 && unreadMsgCount.getVisibility() == View.INVISIBLE) {
            unreadMsgCount.setText(value);
            unreadMsgCount.setVisibility(View.VISIBLE);
        } else {
            unreadMsgCount.setText(value);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Overrides AppCompatActivity's delegate lookup with one lazily created instance that has no
     * callback. AppCompatActivity and the ToolbarManager from initToolbar therefore both work
     * through this same delegate.
     */
    @Override
    public AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = AppCompatDelegate.create(this, null);
        }
        return mDelegate;
    }

    @Override
    public void onToolbarGroupChanged(int oldGroupId, int newGroupId) {
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void notifyViewUpdate(boolean updateTime) {

    }

    @Override
    public void performAction(int callbackId, String id) {

    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void showError(String text) {

    }

    /**
     * Click listener for a menu row. It stores the activity class to open, builds the Intent from
     * the activity's context field, and adds extras only for the few row ids handled in onClick.
     * Rows without a branch open their target with no extras.
     */
    private class OnMenuItemClickCheckedListener implements View.OnClickListener {
        private final Class anActivity;

        public OnMenuItemClickCheckedListener(Class anActivity) {
            this.anActivity = anActivity;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, anActivity);
            if (view.getId() == R.id.account_item_faq) {
                intent.putExtra("ITEM_TYPE", CmsItemTypes.FAQ);
                intent.putExtra("IS_FIRST_TIME", true);
                intent.putExtra("ITEM_TITLE", AccountActivity.this.getResources().getString(R.string.faq_account_view));
            } else if (view.getId() == R.id.account_item_rules) {
                intent.putExtra("ITEM_TYPE", CmsItemTypes.RULES);
                intent.putExtra("IS_FIRST_TIME", true);
                intent.putExtra("ITEM_TITLE", AccountActivity.this.getResources().getString(R.string.rules_account_view));
            } else if (view.getId() == R.id.account_item_copyright_credits) {
                intent.putExtra("ITEM_TYPE", CmsItemTypes.COPYRIGHT);
                intent.putExtra("IS_FIRST_TIME", true);
                intent.putExtra("ITEM_TITLE", AccountActivity.this.getResources().getString(R.string.copyright_and_legal_account_view));
            } else if (view.getId() == R.id.account_item_manage_notifications) {
                // The notifications row opens PreferencesActivity with its EXTRA_PREFERENCES flag
                // set to true.
                intent.putExtra(PreferencesActivity.EXTRA_PREFERENCES, true);
            } else if (view.getId() == R.id.account_item_permanent_self_exclusion) {
                // Both self-exclusion rows open SelfExclusionActivity. Only the permanent row
                // sends isFixedSelfExclusion true; the plain row sends no extra.
                intent.putExtra("isFixedSelfExclusion", true);
            }
            context.startActivity(intent);
        }
    }
}

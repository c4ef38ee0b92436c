/*
 * Gson target for the config reply: one main object of feature flags. Each flag is a primitive
 * boolean, so a flag missing from the JSON reads false, and a reply with no main object leaves
 * getMain null. The tests serve configs that list only the flags they want true, then check which
 * account entries show.
 */
package com.renbevia.velderioModule.entities;

public class AppConfig {
    /**
     * Null for a reply such as '{}'. The test expects the account screen then to finish and reopen
     * the welcome screen with reload, just as when no config is held.
     */
    private MainConfig main;

    public MainConfig getMain() {
        return main;
    }

    public static class MainConfig {
        /**
         * Gson maps JSON keys to these field names exactly as written. So depositLimits and
         * changePasswordEnabled are keys without the have prefix, and haveGAMSTOP and haveUKGC
         * keep their capitals.
         */
        private boolean bonusesEnabled, haveFaq, haveCopyrightAndCredit, haveTermsConditions,
                haveRules, haveResponsibleGaming, haveGeneralPromotionTerms, haveSportsBettingRules,
                havePrivacyPolicy, haveAboutUs, haveContactsUs, haveMessages,
                haveTimeOut, haveSelfExclusion, havePermanentSelfExclusion, haveGAMSTOP,
                haveGameLimits, haveBetLimits, haveLossLimits, depositLimits,
                changePasswordEnabled, havePreferences, haveTwoFactorAuthentication, haveCloseAccount,
                haveVerifyAccount, havePinOption, haveFranceWL, haveUKGC;

        public boolean isBonusesEnabled() { return bonusesEnabled; }
        public boolean isHaveFaq() { return haveFaq; }
        public boolean isHaveCopyrightAndCredit() { return haveCopyrightAndCredit; }
        public boolean isHaveTermsConditions() { return haveTermsConditions; }
        public boolean isHaveRules() { return haveRules; }
        public boolean isHaveResponsibleGaming() { return haveResponsibleGaming; }
        public boolean isHaveGeneralPromotionTerms() { return haveGeneralPromotionTerms; }
        public boolean isHaveSportsBettingRules() { return haveSportsBettingRules; }
        public boolean isHavePrivacyPolicy() { return havePrivacyPolicy; }
        public boolean isHaveAboutUs() { return haveAboutUs; }
        public boolean isHaveContactsUs() { return haveContactsUs; }
        public boolean isHaveMessages() { return haveMessages; }
        public boolean isHaveTimeOut() { return haveTimeOut; }
        public boolean isHaveSelfExclusion() { return haveSelfExclusion; }
        public boolean isHavePermanentSelfExclusion() { return havePermanentSelfExclusion; }
        public boolean isHaveGAMSTOP() { return haveGAMSTOP; }
        public boolean isHaveGameLimits() { return haveGameLimits; }
        public boolean isHaveBetLimits() { return haveBetLimits; }
        public boolean isHaveLossLimits() { return haveLossLimits; }
        public boolean isDepositLimits() { return depositLimits; }
        public boolean isChangePasswordEnabled() { return changePasswordEnabled; }
        public boolean isHavePreferences() { return havePreferences; }
        public boolean isHaveTwoFactorAuthentication() { return haveTwoFactorAuthentication; }
        public boolean isHaveCloseAccount() { return haveCloseAccount; }
        public boolean isHaveVerifyAccount() { return haveVerifyAccount; }
        /**
         * The test expects the password entry to read Change PIN when this is true and Change
         * password otherwise.
         */
        public boolean isHavePinOption() { return havePinOption; }
        public boolean isHaveFranceWL() { return haveFranceWL; }
        public boolean isHaveUKGC() { return haveUKGC; }
    }
}

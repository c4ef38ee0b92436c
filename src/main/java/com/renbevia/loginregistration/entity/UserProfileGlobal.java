/*
 * Read-only profile that Gson fills from the backend's profile reply. Any field missing from the
 * JSON keeps its default of 0, 0.0 or null.
 */
package com.renbevia.loginregistration.entity;

public class UserProfileGlobal {
    private long uniqueId;
    private double balance;
    private double globalBonusBalance;
    private String currencyName;
    private String username;
    private int unreadMsgCount;

    public long getUniqueId() { return uniqueId; }
    public double getBalance() { return balance; }
    public double getGlobalBonusBalance() { return globalBonusBalance; }
    public String getCurrencyName() { return currencyName; }
    public String getUsername() { return username; }
    public int getUnreadMsgCount() { return unreadMsgCount; }
}

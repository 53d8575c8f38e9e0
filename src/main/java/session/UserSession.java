/*
 * Reads and writes the user's values in a private SharedPreferences file, one string per key.
 * setValue stores any single field, for example each field of a server reply. saveLoginDetails
 * sets or clears the login triple, and each getter reads one key back with a fixed default. Writes
 * use apply, so they show in memory at once and reach disk later.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

/**
 * The logged-in user's values, kept in SharedPreferences under the server's field names. Texts
 * default to "", balances to "0" and flags to "false", so no getter returns null.
 */
public class UserSession {
    public SharedPreferences preferences;

    public UserSession(Context context) {
        preferences = context.getSharedPreferences("quaretix_session", Context.MODE_PRIVATE);
    }

    /**
     * Stores one value the server sent, under its field name.
     */
    public void setValue(String key, String value) {
        // Every value is kept as a string, including balances and flags, so callers compare or
        // parse the returned text.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Single read path for the getters; the fallback comes back only when the key is absent.
     */
    private String value(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    /**
     * Stores what a login hands over; a log-out passes empty values.
     */
    public void saveLoginDetails(String userId, String token, String sessionId) {
        // The three login values are written in one edit, so they are stored together.
        preferences.edit().putString("userid", userId).putString("token", token).putString("sessionid", sessionId).apply();
    }

    public String getUserId() {
        return value("userid", "");
    }

    public String getToken() {
        return value("token", "");
    }

    public String getSessionId() {
        return value("sessionid", "");
    }

    public String getUsername() {
        return value("username", "");
    }

    public String getFirstName() {
        return value("firstname", "");
    }

    public String getLastName() {
        return value("lastname", "");
    }

    public String getEmail() {
        return value("email", "");
    }

    public String getUserType() {
        return value("usertype", "");
    }

    public String getBalance() {
        // Balances default to the text "0" rather than empty, so they can be parsed as a number
        // before any value has been stored.
        return value("balance", "0");
    }

    public void setBalance(String balance) {
        setValue("balance", balance);
    }

    public String getDmrBalance() {
        return value("dmrbalance", "0");
    }

    public String getDmrEnabled() {
        return value("dmr", "false");
    }

    /**
     * Returns text, not a boolean: "false" by default, so callers must compare it as a string.
     */
    public String isProfileComplete() {
        return value("profile", "false");
    }

    public String isKycComplete() {
        return value("kyc", "false");
    }

    public String isOffersEnabled() {
        return value("offers", "false");
    }

    public String getPaymentRequestEnabled() {
        return value("paymentrequest", "false");
    }

    public String getCreditDebitEnabled() {
        return value("creditdebit", "false");
    }

    public String getDebitEnabled() {
        return value("debit", "false");
    }

    public String getUserRequestEnabled() {
        return value("userrequest", "false");
    }

    public String getPrepaidStatus() {
        return value("prepaid", "false");
    }

    public String getPostpaidStatus() {
        return value("postpaid", "false");
    }

    public String getDishTvStatus() {
        return value("dishtv", "false");
    }

    public String getTelephoneStatus() {
        return value("telephone", "false");
    }

    public String getElectricityStatus() {
        return value("electricity", "false");
    }

    public String getMobRobStatus() {
        return value("mobrob", "false");
    }

    /**
     * True when name is one of the comma-separated permissions.
     */
    public boolean hasPermission(String name) {
        // Splits the stored list on commas and the whitespace around them, so "recharge , report"
        // gives recharge and report. The match is exact and case-sensitive, because List.contains
        // uses equals.
        return Arrays.asList(value("permissions", "").split("\\s*,\\s*")).contains(name);
    }

    public String getMarqueeText() {
        return value("marquee", "");
    }

    public String getOffersTitle() {
        return value("offerstitle", "");
    }

    public String getOffersHtml() {
        return value("offershtml", "");
    }

    public String getDefaultTab() {
        return value("defaulttab", "");
    }

    public void setDefaultTab(String tab) {
        setValue("defaulttab", tab);
    }
}

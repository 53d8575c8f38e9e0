/*
 * Central static values: server endpoints derived from one base address, request parameter names
 * and fixed values, Intent extra keys, operator type and screen-name pairs, dashboard menu labels,
 * and user-facing messages. It also holds three mutable static slots through which screens share a
 * context and listeners. Everything except those three slots is final.
 */
package config;

import android.content.Context;

import callback.ApiCallback;
import callback.ErrorListener;

/**
 * Request keys, server addresses, labels and the few listeners that screens share.
 */
public class AppConstants {

    /**
     * When true, ApiClient logs each raw reply; with this constant set to false, that branch never
     * runs.
     */
    public static final boolean DEBUG = false;

    // The server's address is a setting: the system property quaretix.server, else this machine.
    public static final String BASE_URL = System.getProperty("quaretix.server", "http://127.0.0.1:8080/");

    public static final String STATUS_REQUEST_TYPE = BASE_URL + "status";
    public static final String WALLET_REQUEST_TYPE = BASE_URL + "wallet";
    public static final String SETTINGS_REQUEST_TYPE = BASE_URL + "settings";
    public static final String URL_CHANGE_PASSWORD = BASE_URL + "changepassword";
    public static final String URL_RECHARGE = BASE_URL + "recharge";
    public static final String ENDPOINT_SEND_REQUEST = BASE_URL + "sendrequest";
    public static final String ENDPOINT_PAYMENT = BASE_URL + "payment";
    public static final String PAYMENT_REQUEST_URL = BASE_URL + "paymentrequests";
    /**
     * AddBeneMain uses this endpoint and reads the reply as a JSON array of objects with bankname,
     * bankcode and ifsc keys.
     */
    public static final String BANK_LIST_URL = BASE_URL + "banks";
    public static final String BANK_LOOKUP_URL = BASE_URL + "banklookup";
    public static final String VALIDATE_ACCOUNT_URL = BASE_URL + "validateaccount";
    public static final String ADD_BENEFICIARY_URL = BASE_URL + "addbeneficiary";

    // Request keys and values
    public static final String PARAM_USER_ID = "userid";
    public static final String PARAM_SOURCE = "source";
    public static final String SOURCE_ANDROID = "android";
    public static final String SOURCE_APP = "app";
    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_NUMBER = "number";
    public static final String PARAM_OPERATOR_ID = "operatorid";
    public static final String PARAM_AMOUNT = "amount";
    public static final String PARAM_FIELD_1 = "field1";
    public static final String PARAM_FIELD_2 = "field2";
    public static final String PARAM_RECHARGE_TYPE = "rechargetype";
    public static final String RECHARGE_TYPE_VALUE = "bill";
    /**
     * Several keys share a value: KEY_USER_ID with PARAM_USER_ID, KEY_SOURCE with PARAM_SOURCE,
     * KEY_TOKEN with PARAM_TOKEN, and KEY_BENE_ACCOUNT with KEY_ACCOUNT_NUMBER. If both members of
     * a pair are put into one parameter map, only the later value is kept.
     */
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_OLD_PASSWORD = "oldpassword";
    public static final String KEY_NEW_PASSWORD = "newpassword";
    public static final String KEY_ACTION = "action";
    public static final String ACTION_CHANGE_PASSWORD = "change";
    public static final String KEY_MOBILE_NUMBER = "mobile";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_TOKEN = "token";
    /**
     * AddBeneMain sends the session id under this key. SESSION_ID_KEY ("sessionid") is a separate
     * field name.
     */
    public static final String KEY_SESSION = "session";
    public static final String KEY_EMAIL = "email";
    public static final String SESSION_ID_KEY = "sessionid";
    public static final String CLIENT_KEY = "client";
    public static final String CLIENT_VALUE = "android";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_BENE_USERNAME = "username";
    public static final String KEY_BENE_NAME = "name";
    public static final String KEY_BENE_MOBILE = "mobile";
    public static final String KEY_BENE_ACCOUNT = "account";
    public static final String KEY_BENE_IFSC = "ifsc";
    public static final String KEY_FORMAT = "format";
    public static final String FORMAT_VALUE = "json";
    public static final String KEY_LOOKUP_VALUE = "value";
    public static final String KEY_LOOKUP_TYPE = "type";
    public static final String KEY_SENDER_ID = "sender";
    public static final String KEY_RECIPIENT_ID = "recipient";
    public static final String KEY_BANK_ID = "bank";
    public static final String KEY_ACCOUNT_NUMBER = "account";

    // What a log-out stores in place of the login details
    public static final String LOGOUT_KEY = "";
    public static final String LOGOUT_VALUE = "";

    // Intent extras
    public static final String EXTRA_OPERATOR_TYPE = "operatortype";
    public static final String EXTRA_OPERATOR_NAME = "operatorname";
    /**
     * This has the same text as PARAM_OPERATOR_ID, but as an Intent extra it travels between
     * screens rather than to the server.
     */
    public static final String EXTRA_OPERATOR_ID = "operatorid";
    public static final String EXTRA_ICON_URL = "iconurl";
    public static final String EXTRA_RECHARGE_TYPE = "rechargetype";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_REQUEST_METHOD = "method";
    public static final String USER_TYPE = "usertype";

    // Operator types and screen names, by the services grid's codes
    public static final String OPERATOR_TYPE_0 = "Datacard";
    /**
     * Each OPERATOR_TYPE_n pairs with OPERATOR_NAME_n through the grid code n; for example, code 1
     * gives type "Prepaid" and screen name "Mobile Recharge".
     */
    public static final String OPERATOR_NAME_0 = "Datacard Recharge";
    public static final String OPERATOR_TYPE_1 = "Prepaid";
    public static final String OPERATOR_NAME_1 = "Mobile Recharge";
    public static final String OPERATOR_TYPE_2 = "Postpaid";
    public static final String OPERATOR_NAME_2 = "Postpaid Bill";
    public static final String OPERATOR_TYPE_3 = "Landline";
    public static final String OPERATOR_NAME_3 = "Landline Bill";
    public static final String OPERATOR_TYPE_4 = "Broadband";
    public static final String OPERATOR_NAME_4 = "Broadband Bill";
    public static final String OPERATOR_TYPE_5 = "DTH";
    public static final String OPERATOR_NAME_5 = "DTH Recharge";
    public static final String OPERATOR_TYPE_6 = "Electricity";
    public static final String OPERATOR_NAME_6 = "Electricity Bill";
    public static final String OPERATOR_TYPE_7 = "Gas";
    public static final String OPERATOR_NAME_7 = "Gas Bill";
    public static final String OPERATOR_TYPE_8 = "Water";
    public static final String OPERATOR_NAME_8 = "Water Bill";
    public static final String OPERATOR_NAME_9 = "Insurance Premium";
    public static final String OPERATOR_TYPE_10 = "LPG";
    public static final String OPERATOR_NAME_10 = "LPG Booking";
    public static final String OPERATOR_TYPE_17 = "FASTag";
    public static final String OPERATOR_NAME_17 = "FASTag Recharge";
    public static final String OPERATOR_TYPE_18 = "Loan Repayment";

    // Dashboard menu
    public static final String PANEL_SDEALER = "Super Dealer Panel";
    public static final String PANEL_MDEALER = "Master Dealer Panel";
    public static final String PANEL_DEALER = "Dealer Panel";
    public static final String MENU_CREATE_USER = "Create User";
    public static final String MENU_CREDIT_DEBIT = "Credit / Debit";
    public static final String MENU_CREDIT = "Credit";
    public static final String MENU_COMMISSION = "Commission";
    public static final String MENU_MDEALER_LIST = "MDealer List";
    public static final String MENU_DEALER_LIST = "Dealer List";
    public static final String MENU_VENDOR_LIST = "Vendor List";
    public static final String MENU_HISTORY = "History";
    public static final String MENU_DMR_HISTORY = "DMR History";
    public static final String MENU_DOWNLINE = "Downline";
    public static final String MENU_BANK_DETAILS = "Bank Details";
    public static final String MENU_ACCOUNT_FILLS = "Account Fills";
    public static final String MENU_DMR_ACCOUNT_FILLS = "DMR Account Fills";
    public static final String MENU_PAYMENT_REQUEST = "Payment Request";
    public static final String MENU_USER_PAYMENT_REQUEST = "User Payment Request";
    public static final String MENU_LOGOUT = "Logout";

    // Labels and messages
    public static final String CURRENCY_SYMBOL = "\u20B9";
    /**
     * These label prefixes end with a space so a balance can be appended directly; for example,
     * "Wallet: " plus "150" gives "Wallet: 150".
     */
    public static final String WALLET_LABEL = "Wallet: ";
    public static final String DMR_LABEL = "DMR: ";
    public static final String TITLE_CHANGE_PASSWORD = "Change Password";
    public static final String TITLE_RECHARGE = "Bill Payment";
    public static final String MSG_PLEASE_WAIT = "Please wait...";
    public static final String LOADING_MESSAGE = "Loading...";
    public static final String VALIDATE_CONFIRM_MESSAGE = "Validate this account with the bank?";
    /**
     * ApiClient maps HTTP 404, 503, 504 and 500 to these first four messages in order, and any
     * other failure to CONNECTION_ERROR.
     */
    public static final String NO_RESULT = "No result found!";
    public static final String SERVICE_UNAVAILABLE = "Service unavailable, try again later!";
    public static final String TIME_ERROR = "The server took too long to answer!";
    public static final String SERVER_ERROR = "Server error, try again later!";
    public static final String CONNECTION_ERROR = "Connection error, try again!";

    // Set by the screens that own them
    public static Context currentContext;
    /**
     * These are mutable statics, null until a screen assigns them. Because they are static, a
     * value set by one screen is seen by every other until it is replaced.
     */
    public static ErrorListener RECHARGE_LISTENER;
    /**
     * This is typed as ApiCallback, so it can be passed straight to ApiClient.sendRequest.
     */
    public static ApiCallback paymentRequestListener;
}

/*
 * Runs the main screen shown after login. It sets up the toolbar, the wallet balances, the side
 * drawer and a bottom bar that swaps three fragments into rootLayout. In onCreate it sends status,
 * settings and wallet requests through StatusService; status and wallet pass this activity as the
 * listener, so their replies come back to onRechargeUpdate, which redraws the balances and drawer
 * header. Three tab flags and a static back-press timestamp carry state between callbacks, and the
 * activity stores itself in static AppConstants fields during onCreate.
 */
package com.quaretix.activity;

import dashboard.HomeFragment;
import app.dashboard.MenuFragment;
import app.dashboard.RechargeFragment;
import app.model.Invoice;
import service.StatusService;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.quaretix.R;

import session.UserSession;

import java.util.HashMap;
import java.util.Map;

import config.AppConstants;
import config.AppPreferences;
import config.ConnectionUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import callback.ApiCallback;
import callback.ErrorListener;

/**
 * Deprecated calls in this class, such as setDrawerListener and the bottom bar's
 * setOnNavigationItemSelectedListener, compile without warnings because of this class-wide
 * suppression.
 */
@SuppressWarnings("deprecation")
public class CustomMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ApiCallback, ErrorListener {

    public static final String TAG = CustomMain.class.getSimpleName();
    /**
     * Holds this activity itself, set in onCreate; it is used for dialogs, toasts, intents and the
     * casts to Activity.
     */
    public Context context;

    public AppPreferences appPreferences;
    public TextView nameText;
    public TextView emailText;
    public View headerView;
    public Toolbar toolbar;
    public NavigationView navigationView;
    public TextView balanceText;
    /**
     * Static, so the last back-press time is shared by every instance of this activity and
     * outlives any single one.
     */
    public static long lastBackPressTime;
    public UserSession userSession;
    public TextView dmrBalanceText;
    /**
     * Starts false; while it stays false, back first closes an open drawer before the double-press
     * exit check runs.
     */
    public boolean drawerBackEnabled = false;
    /**
     * Both listener fields hold this activity; responseListener is the one passed to StatusService
     * for status and wallet requests.
     */
    public ErrorListener responseListener;
    public ApiCallback errorListener;
    public BottomNavigationView bottomNavigation;

    /**
     * Each flag is true while its tab is not the one shown; selecting a tab runs its fragment swap
     * only when its flag is true, then clears that flag and sets the other two.
     */
    public boolean homeTabPending = true;
    public boolean settingTabPending = true;
    public boolean smsTabPending = true;
    public ProgressDialog progressDialog;

    // Allow vector drawables to be loaded from resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The soft input mode is set on the window before super.onCreate and setContentView, so
        // the keyboard stays hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_main);

        savedState = savedInstanceState;
        context = CustomMain.this;
        // Stores this activity in static AppConstants fields, which makes it reachable from code
        // that holds no reference to it.
        AppConstants.currentContext = CustomMain.this;
        responseListener = this;
        errorListener = this;
        AppConstants.RECHARGE_LISTENER = CustomMain.this;
        userSession = new UserSession(getApplicationContext());

        appPreferences = new AppPreferences(getApplicationContext());
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

        // Set up the toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.title_nav_home));
        setSupportActionBar(toolbar);

        // Everything up to the offers dialog runs in one try block, so an exception at any step
        // skips the steps after it, such as the drawer, the bottom bar or the first fragment, and
        // is only logged.
        try {

            balanceText = (TextView) findViewById(R.id.bal);
            dmrBalanceText = (TextView) findViewById(R.id.dmr_bal);

            // The flag is a string compared with equals, so only the exact text "true" shows two
            // balance lines at 16sp; any other value shows only the main balance, without the
            // wallet label, at 18sp.
            if (userSession.getDmrEnabled().equals("true")) {

                // Double.valueOf(...).toString() always prints a decimal part, so a balance of 250
                // shows as 250.0 after the label and currency symbol.
                balanceText.setText(AppConstants.WALLET_LABEL + AppConstants.CURRENCY_SYMBOL + Double.valueOf(userSession.getBalance()).toString());
                balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16L);

                dmrBalanceText.setVisibility(View.VISIBLE);
                dmrBalanceText.setText(AppConstants.DMR_LABEL + AppConstants.CURRENCY_SYMBOL + (Double.valueOf(userSession.getDmrBalance())).toString());
                dmrBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16L);
            }
            else {

                dmrBalanceText.setVisibility(View.GONE);
                balanceText.setText(AppConstants.CURRENCY_SYMBOL + Double.valueOf(userSession.getBalance()).toString());
                balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18L);
            }

            if (userSession.getDefaultTab().length() > 0) {

                String defaultTab = userSession.getDefaultTab();
                userSession.setDefaultTab(defaultTab);
            }

            // Status and settings are requested before the drawer and header views exist, and the
            // wallet request is sent only after the first fragment has been committed.
            fetchStatusData();
            fetchSettingsData();

            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            // The toggle links the toolbar's home button to the drawer; syncState draws the
            // hamburger icon to match the drawer's current open or closed state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();

            navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            // The menu is cleared before inflating, so the drawer holds only the items from
            // drawer_navigation, even if the layout already gave it a menu.
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.drawer_navigation);

            // Takes the first header view of the drawer; its name and email fields are filled from
            // the session here and refreshed again in onRechargeUpdate.
            headerView = navigationView.getHeaderView(0);
            nameText = (TextView) headerView.findViewById(R.id.name);
            nameText.setText(userSession.getFirstName() + " " + userSession.getLastName());

            emailText = (TextView) headerView.findViewById(R.id.email);
            emailText.setText(userSession.getEmail());

            headerView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both session flags must be exactly "true" to open ProfileActivity; if either
                    // is "false" or empty, the user goes to MainProfileActivity.
                    if (userSession.isProfileComplete().equals("true") && userSession.isKycComplete().equals("true")) {

                        startActivity(new Intent(context, ProfileActivity.class));
                    }
                    else {

                        startActivity(new Intent(context, MainProfileActivity.class));
                    }

                    ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                    // Looks up the drawer again because the drawer variable in onCreate is a local
                    // and is not kept as a field.
                    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                }
            });


            bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
            bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    switch (item.getItemId()) {

                        case R.id.navigation_home:

                            // homeTabPending starts true while onCreate already commits a
                            // HomeFragment, so the first tap on Home still replaces it with a new
                            // instance.
                            if (homeTabPending) {

                                HomeFragment fragment = HomeFragment.newInstance();
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.rootLayout, fragment);
                                ft.commit();

                                homeTabPending = false;
                                settingTabPending = true;
                                smsTabPending = true;

                                return true;
                            }

                            // Tapping the tab already shown falls through to return false, and no
                            // fragment transaction runs.
                            break;

                        case R.id.navigation_setting:

                            if (settingTabPending) {

                                RechargeFragment fragment = RechargeFragment.newInstance();
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.rootLayout, fragment);
                                ft.commit();

                                settingTabPending = false;
                                homeTabPending = true;
                                smsTabPending = true;

                                return true;
                            }

                            break;

                        case R.id.navigation_sms:

                            if (smsTabPending) {

                                MenuFragment fragment = MenuFragment.newInstance();
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.rootLayout, fragment);
                                ft.commit();

                                homeTabPending = true;
                                settingTabPending = true;
                                smsTabPending = false;

                                return true;
                            }

                            break;

                        default:
                            break;
                    }

                    // Returning false tells BottomNavigationView not to mark the tapped item as
                    // selected; only a tab that actually swapped its fragment returns true.
                    return false;
                }
            });

            // Shows the home fragment at start-up; the bottom bar listener only runs on a tap, so
            // nothing else would fill rootLayout.
            HomeFragment fragment = HomeFragment.newInstance();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.rootLayout, fragment);
            ft.commit();

            fetchWalletData();

            // The offers dialog opens only when the session flag is exactly "true", after the
            // wallet request has been sent.
            if (userSession.isOffersEnabled().equals("true")) {

                showOffersDialog();
            }
        }
        catch (Exception e) {

            // Each catch here logs the class tag and records the exception in Crashlytics, then
            // prints the stack trace; the user sees no error.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog with no title and a transparent window background, so only the offers layout
     * is visible; it shows the session's offers title and renders its HTML string in a WebView.
     */
    public final void showOffersDialog() {

        try {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.offers);

            ((TextView) dialog.findViewById(R.id.title)).setText(userSession.getOffersTitle());
            ((WebView) dialog.findViewById(R.id.content)).loadData(userSession.getOffersHtml(), "text/html", "UTF-8");

            dialog.show();
        }
        catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        try {

            // When drawerBackEnabled is true, the open-drawer check is skipped and every back
            // press goes straight to the exit timing check.
            if (!drawerBackEnabled) {

                DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                else {

                    // Exit needs two presses within 2000 ms. For example, with lastBackPressTime
                    // at 0, a press at t=10000 fails 2000 > 10000, shows the toast and stores
                    // 10000; a press at t=11500 passes 12000 > 11500 and exits.
                    if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                        super.onBackPressed();
                    } else {
                        Toast.makeText(context, getString(R.string.exit), Toast.LENGTH_LONG).show();
                    }

                    // The timestamp is updated on every press that reaches this branch, including
                    // the one that exits; presses that only close the drawer leave it unchanged.
                    lastBackPressTime = System.currentTimeMillis();
                }
            }
            else {

                if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    super.onBackPressed();
                } else {
                    Toast.makeText(context, getString(R.string.exit), Toast.LENGTH_LONG).show();
                }

                lastBackPressTime = System.currentTimeMillis();
            }
        }
        catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public Bundle savedState = null;

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        try {

            int id = item.getItemId();

            // Home in the drawer replaces the fragment directly and changes the toolbar title, but
            // leaves the three bottom-bar tab flags as they are.
            if (id == R.id.nav_home) {

                toolbar.setTitle(getResources().getString(R.string.icon_home));

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.rootLayout, HomeFragment.newInstance());
                ft.commit();
            } else if (id == R.id.nav_profile) {

                if (userSession.isProfileComplete().equals("true") && userSession.isKycComplete().equals("true")) {

                    startActivity(new Intent(context, ProfileActivity.class));
                    ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }
                else {

                    startActivity(new Intent(context, MainProfileActivity.class));
                    ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }
            } else if (id == R.id.nav_kyc) {

                startActivity(new Intent(context, KycActivity.class));
                ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (id == R.id.nav_change_password) {

                startActivity(new Intent(context, ChangePasswordActivity.class));
                ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (id == R.id.nav_contact_us) {

                startActivity(new Intent(context, ContactUsActivity.class));
                ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (id == R.id.nav_dth_tollfree) {

                startActivity(new Intent(context, DthTollfreeActivity.class));
                ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (id == R.id.nav_about_us) {

                startActivity(new Intent(context, AboutUsActivity.class));
                ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (id == R.id.nav_share_feedback) {

                startActivity(new Intent(context, FeedbackActivity.class));
                ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (id == R.id.nav_logout) {

                // Logout saves the AppConstants logout key and value as the login details, then
                // finishes this activity; the drawer close below still runs afterwards.
                userSession.saveLoginDetails(AppConstants.LOGOUT_KEY, AppConstants.LOGOUT_VALUE, AppConstants.LOGOUT_VALUE);
                ((Activity) context).finish();
            }

            // Every handled item, including ones that start another activity, closes the drawer
            // before returning true.
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        }
        catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();

            // On an exception the method returns false, so the navigation view does not show the
            // tapped item as selected.
            return false;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Sends the status request only when the network is available; otherwise it shows an error
     * dialog and sends nothing. The response arrives in onRechargeUpdate.
     */
    public void fetchStatusData() {

        try {

            // Uses the application context for the network check, unlike the wallet and settings
            // methods, which pass the activity context.
            if (ConnectionUtils.NetworkChecker.isConnected(getApplicationContext())) {

                Map<String, String> params = new HashMap<>();
                // The request carries the session's user id and the Android source constant;
                // fetchWalletData sends the same two parameters under a different request type.
                params.put(AppConstants.PARAM_USER_ID, userSession.getUserId());
                params.put(AppConstants.PARAM_SOURCE, AppConstants.SOURCE_ANDROID);

                StatusService.getInstance(getApplicationContext()).request(responseListener, AppConstants.STATUS_REQUEST_TYPE, params);
            }
            else {

                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        }
        catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same flow as fetchStatusData, using the wallet request type; the returned balance is shown
     * by onRechargeUpdate.
     */
    public final void fetchWalletData() {

        try {

            if (ConnectionUtils.NetworkChecker.isConnected(context)) {

                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.PARAM_USER_ID, userSession.getUserId());
                params.put(AppConstants.PARAM_SOURCE, AppConstants.SOURCE_ANDROID);

                StatusService.getInstance(getApplicationContext()).request(responseListener, AppConstants.WALLET_REQUEST_TYPE, params);
            }
            else {

                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        }
        catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the settings request with only the source parameter and no user id, and shows the same
     * network warning dialog when offline.
     */
    public final void fetchSettingsData() {

        try {

            if (ConnectionUtils.NetworkChecker.isConnected(context)) {

                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.PARAM_SOURCE, AppConstants.SOURCE_ANDROID);

                // A null listener means the settings response never reaches onRechargeUpdate in this
                // activity.
                StatusService.getInstance(context).request(null, AppConstants.SETTINGS_REQUEST_TYPE, params);
            }
            else {

                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        }
        catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onRechargeUpdate(UserSession userSession, Invoice invoice, String requestType, String response) {

        try {

            // A non-null userSession passed by the callback shadows the field and supplies the
            // balances, first name and email; when it is null, the activity's own session is used
            // for everything.
            if (userSession != null) {

                // The same "true" check and text sizes as in onCreate apply, so the balance lines
                // look the same after a refresh as at start-up.
                if (userSession.getDmrEnabled().equals("true")) {

                    balanceText.setText(AppConstants.WALLET_LABEL + AppConstants.CURRENCY_SYMBOL + Double.valueOf(userSession.getBalance()).toString());
                    balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16L);

                    dmrBalanceText.setVisibility(View.VISIBLE);
                    dmrBalanceText.setText(AppConstants.DMR_LABEL + AppConstants.CURRENCY_SYMBOL + (Double.valueOf(userSession.getDmrBalance())).toString());
                    dmrBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16L);
                }
                else {

                    dmrBalanceText.setVisibility(View.GONE);
                    balanceText.setText(AppConstants.CURRENCY_SYMBOL + Double.valueOf(userSession.getBalance()).toString());
                    balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18L);
                }

                // When the header view exists, the name and email views are looked up again from
                // it; otherwise the views found in onCreate are reused.
                if (headerView != null) {

                    nameText = (TextView) headerView.findViewById(R.id.name);
                    nameText.setText(userSession.getFirstName() + " " + this.userSession.getLastName());

                    emailText = (TextView) headerView.findViewById(R.id.email);
                    emailText.setText(userSession.getEmail());
                }
                else {

                    nameText.setText(userSession.getFirstName() + " " + this.userSession.getLastName());
                    emailText.setText(userSession.getEmail());
                }
            }
            else {

                // With no session from the callback, the display is rebuilt from the session
                // created in onCreate, which repeats the start-up values unless that session has
                // changed since.
                if (this.userSession.getDmrEnabled().equals("true")) {

                    balanceText.setText(AppConstants.WALLET_LABEL + AppConstants.CURRENCY_SYMBOL + Double.valueOf(this.userSession.getBalance()).toString());
                    balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16L);

                    dmrBalanceText.setVisibility(View.VISIBLE);
                    dmrBalanceText.setText(AppConstants.DMR_LABEL + AppConstants.CURRENCY_SYMBOL + (Double.valueOf(this.userSession.getDmrBalance())).toString());
                    dmrBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16L);
                }
                else {

                    dmrBalanceText.setVisibility(View.GONE);
                    balanceText.setText(AppConstants.CURRENCY_SYMBOL + Double.valueOf(this.userSession.getBalance()).toString());
                    balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18L);
                }

                if (headerView != null) {

                    nameText = (TextView) headerView.findViewById(R.id.name);
                    nameText.setText(this.userSession.getFirstName() + " " + this.userSession.getLastName());

                    emailText = (TextView) headerView.findViewById(R.id.email);
                    emailText.setText(this.userSession.getEmail());
                }
                else {

                    nameText.setText(this.userSession.getFirstName() + " " + this.userSession.getLastName());
                    emailText.setText(this.userSession.getEmail());
                }
            }

            // The image loader is initialised with the default configuration only while it is
            // not yet initialised.
            ImageLoader imageLoader = ImageLoader.getInstance();

            if (!imageLoader.isInited()) {

                imageLoader.init(ImageLoaderConfiguration.createDefault(CustomMain.this));
            }
        }
        catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String errorCode, String errorMessage) {

    }
}

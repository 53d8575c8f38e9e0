/*
 * Builds the dashboard menu for the logged-in user. onCreate creates the session and preferences,
 * and onCreateView inflates the layout, shows the session's marquee text and then calls
 * setupMenuGrid. setupMenuGrid asks buildMenuItems for Transfer tiles chosen by the session's user
 * type and feature flags, hands them to MenuGridAdapter, and routes each tap by its reference code
 * to an activity or to logout. buildMenuItems also sets or hides the panel header, so the views
 * found in onCreateView must exist before it runs. A floating button opens the report screen.
 */
package app.dashboard;

import app.model.Transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaretix.R;
import com.quaretix.activity.AccountFillsActivity;
import com.quaretix.activity.BankDetailsActivity;
import com.quaretix.activity.CommActivity;
import com.quaretix.activity.CreateUsersActivity;
import com.quaretix.activity.CreditAndDebitActivity;
import com.quaretix.activity.DMRAccountFillsActivity;
import com.quaretix.activity.DMRHistoryActivity;
import com.quaretix.activity.DownActivity;
import com.quaretix.activity.HistoryActivity;
import com.quaretix.activity.PaymentRequestActivity;
import com.quaretix.activity.ReportActivity;
import com.quaretix.activity.UserListActivity;
import com.quaretix.activity.UserPaymentRequestActivity;

import adapter.MenuGridAdapter;
import config.AppConstants;
import config.AppPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the floating button registered in onCreateView; grid
 * taps go through a separate item listener.
 */
public class MenuFragment extends Fragment implements View.OnClickListener {
    /**
     * Logged to Crashlytics before each recorded exception, so reports show which screen failed.
     */
    public static final String TAG = MenuFragment.class.getSimpleName();
    /**
     * Created in onCreate; every menu decision reads the user type and feature flags from it.
     */
    public UserSession session;
    public AppPreferences prefs;

    public RecyclerView recyclerView;
    public TextView headerText;
    /**
     * Kept so setupMenuGrid can hide the panel container when the menu is empty.
     */
    public View rootView;
    public GridView gridView;
    public TextView marqueeText;
    /**
     * Starts empty and is passed unchanged as MenuGridAdapter's third constructor argument.
     */
    public String menuFilter = "";
    /**
     * Replaced by a new adapter each time setupMenuGrid finds items.
     */
    public MenuGridAdapter menuAdapter;

    static {
        // Runs once when the class is loaded, before any instance exists, so the vector-drawable
        // setting is already on when this fragment's layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Creates the fragment with no arguments bundle; all of its state comes from the session built
     * in onCreate.
     */
    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // getActivity() must already return the host activity here. Both this method and onCreate
        // call it before touching the window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mores, container, false);

        // The session value is parsed as HTML below, so any tags in it render as formatting rather
        // than as literal text.
        marqueeText = (TextView) rootView.findViewById(R.id.marqueetext);
        // session is set in onCreate, so onCreate must run before this view is built or this line throws a
        // NullPointerException.
        marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
        // A TextView only animates marquee ellipsizing while it is single-line and selected, so
        // both of these calls are needed for the text to scroll.
        marqueeText.setSingleLine(true);
        marqueeText.setSelected(true);

        // Must be assigned before setupMenuGrid runs, because buildMenuItems writes to it in every
        // branch except API Member.
        headerText = rootView.findViewById(R.id.panel);
        gridView = (GridView) rootView.findViewById(R.id.gridview);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        
        // Runs only after all views are found. Any failure inside it is reported there, and the
        // view is still returned.
        setupMenuGrid();
        // The fragment itself handles this click; see onClick.
        rootView.findViewById(R.id.fab).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Only forwards to the superclass; the view fields keep their references afterwards.
        super.onDestroyView();
    }

    /**
     * Fills the grid, or hides the panel when the user type matches no branch and the list is
     * empty. Any exception is reported to Crashlytics and swallowed.
     */
    public final void setupMenuGrid() {
        try {
            // buildMenuItems builds a new list on every call, here and below.
            if (buildMenuItems().size() > 0) {
            	// The adapter gets its own list, and taps read the tapped tile from it.
            	menuAdapter = new MenuGridAdapter(getActivity(), buildMenuItems(), menuFilter);
                // The adapter and the listener are set only when there are items, so an empty menu
                // leaves the grid with neither.
                gridView.setAdapter(menuAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                	
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Assumes the adapter returns the Transfer at each position. This listener
                        // runs later, at tap time, outside setupMenuGrid's try block, so an
                        // exception here is not caught by it.
                        String refcode= ((Transfer) parent.getItemAtPosition(position)).getReferenceCode();
                        // Each code maps to one activity, and the strings must match those added
                        // in buildMenuItems exactly; a tile whose code matches no branch does
                        // nothing.
                        if (refcode.equals("1")) {
                            Intent intent = new Intent(getActivity(),CreateUsersActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("2")) {
                            Intent intent = new Intent(getActivity(),CreditAndDebitActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("3")) {
                            Intent intent = new Intent(getActivity(),UserListActivity.class);
                            // Codes 3, 4 and 5 open the same activity and differ only in the
                            // USER_TYPE extra: 3 gives MDealer, 4 gives Dealer and 5 gives Vendor.
                            intent.putExtra(AppConstants.USER_TYPE,"MDealer");
                            startActivity(intent);
                        }else if (refcode.equals("4")) {
                            Intent intent = new Intent(getActivity(),UserListActivity.class);
                            intent.putExtra(AppConstants.USER_TYPE,"Dealer");
                            startActivity(intent);
                        }else if (refcode.equals("5")) {
                            Intent intent = new Intent(getActivity(),UserListActivity.class);
                            intent.putExtra(AppConstants.USER_TYPE,"Vendor");
                            startActivity(intent);
                        } else if (refcode.equals("11")) {
                            Intent intent = new Intent(getActivity(),HistoryActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("12")) {
                            Intent intent = new Intent(getActivity(),DMRHistoryActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("13")) {
                            Intent intent = new Intent(getActivity(),DownActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("14")) {
                            Intent intent = new Intent(getActivity(),CommActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("15")) {
                            Intent intent = new Intent(getActivity(),BankDetailsActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("16")) {
                            Intent intent = new Intent(getActivity(),AccountFillsActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("17")) {
                            Intent intent = new Intent(getActivity(),DMRAccountFillsActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("18")) {
                            Intent intent = new Intent(getActivity(),PaymentRequestActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("19")) {
                            Intent intent = new Intent(getActivity(),UserPaymentRequestActivity.class);
                            startActivity(intent);
                        }else if (refcode.equals("20")) {
                            // Logout stores the log-out login details and then finishes the
                            // host activity.
                            session.saveLoginDetails(AppConstants.LOGOUT_KEY,AppConstants.LOGOUT_VALUE,AppConstants.LOGOUT_VALUE);
                            getActivity().finish();
                            // Logout and unknown codes leave without a transition animation
                            return;
                        } else {
                            // Reached for any code without a branch, for example one between 6 and
                            // 10, which buildMenuItems never adds.
                            return;
                        }
                        // Reached only after startActivity, so the slide animation applies to the
                        // screen that was just launched.
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                });
            } else {
                // panelliner is looked up on rootView, which onCreateView sets before calling this
                // method.
                rootView.findViewById(R.id.panelliner).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // The failure is printed, tagged and recorded, then swallowed so the fragment still
            // shows its view.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Returns a new list in display order, since the grid shows tiles in the order they are added.
     * The user type picks one of five branches by exact, case-sensitive match; any other value
     * gives an empty list and leaves headerText untouched. A feature flag counts as on only when
     * it equals the string "true". Example: an SDealer with credit-debit on, debit off and every
     * other flag off gets 11 tiles: 1, 2 (credit title), 14, 3, 4, 5, 11, 13, 15, 16, 20.
     */
    public List<Transfer> buildMenuItems() {

        List<Transfer> transfers = new ArrayList<>();

        // A null user type throws NullPointerException here, and setupMenuGrid's catch records it.
        if (session.getUserType().equals("API Member")) {

                transfers.add(new Transfer(0, R.drawable.ic_hours, AppConstants.MENU_HISTORY, "11"));
                // The DMR flag controls two tiles in each branch: history 12 here and account
                // fills 17 further down.
                if (session.getDmrEnabled().equals("true")) {
                    transfers.add(new Transfer(0, R.drawable.ic_money, AppConstants.MENU_DMR_HISTORY, "12"));
                }
                transfers.add(new Transfer(0, R.drawable.ic_menu_bank, AppConstants.MENU_BANK_DETAILS, "15"));
                transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_ACCOUNT_FILLS, "16"));
                if (session.getDmrEnabled().equals("true")) {
                    transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_DMR_ACCOUNT_FILLS, "17"));
                }
                if (session.getPaymentRequestEnabled().equals("true")) {
                    transfers.add(new Transfer(0, R.drawable.ic_payment_req, AppConstants.MENU_PAYMENT_REQUEST, "18"));
                }
                // Logout, code 20, is the last tile in every branch.
                transfers.add(new Transfer(0, R.drawable.ic_logout, AppConstants.MENU_LOGOUT, "20"));

        } else if (session.getUserType().equals("SDealer")) {


            // Each dealer tier gets its own panel title, while Vendor hides the header and API
            // Member leaves it as laid out.
            headerText.setText(AppConstants.PANEL_SDEALER);
                transfers.add(new Transfer(0, R.drawable.ic_adduser, AppConstants.MENU_CREATE_USER, "1"));
            // Tile 2 appears only with the credit-debit flag on. The debit flag then chooses only
            // its title, combined or credit-only, not whether the tile appears.
            if (session.getCreditDebitEnabled().equals("true")) {
                if (session.getDebitEnabled().equals("true")) {
                    transfers.add(new Transfer(1, R.drawable.ic_credit_debit, AppConstants.MENU_CREDIT_DEBIT, "2"));
                } else {
                    transfers.add(new Transfer(1, R.drawable.ic_credit_debit, AppConstants.MENU_CREDIT, "2"));
                }
            }
                transfers.add(new Transfer(0, R.drawable.ic_commission, AppConstants.MENU_COMMISSION, "14"));
                // The three user-list tiles carry first arguments 2, 3 and 4, and the credit tile
                // carries 1; every other tile uses 0.
                transfers.add(new Transfer(2, R.drawable.ic_userlist, AppConstants.MENU_MDEALER_LIST, "3"));
                transfers.add(new Transfer(3, R.drawable.ic_userlist, AppConstants.MENU_DEALER_LIST, "4"));
                transfers.add(new Transfer(4, R.drawable.ic_userlist, AppConstants.MENU_VENDOR_LIST, "5"));
                transfers.add(new Transfer(0, R.drawable.ic_hours, AppConstants.MENU_HISTORY, "11"));
            if (session.getDmrEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_money, AppConstants.MENU_DMR_HISTORY, "12"));
            }
                // Inside this branch the type has already matched SDealer, so this test passes and
                // the downline tile 13 is always added here.
                if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                    transfers.add(new Transfer(0, R.drawable.ic_downline, AppConstants.MENU_DOWNLINE, "13"));
                }

                transfers.add(new Transfer(0, R.drawable.ic_menu_bank, AppConstants.MENU_BANK_DETAILS, "15"));
                transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_ACCOUNT_FILLS, "16"));
            if (session.getDmrEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_DMR_ACCOUNT_FILLS, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_payment_req, AppConstants.MENU_PAYMENT_REQUEST, "18"));
            }
            // Tile 19 is added only in the three dealer branches; the API Member and Vendor
            // branches never add it.
            if (session.getUserRequestEnabled().equals("true")){
                if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                    transfers.add(new Transfer(0, R.drawable.ic_user_request, AppConstants.MENU_USER_PAYMENT_REQUEST, "19"));
                }
            }
                transfers.add(new Transfer(0, R.drawable.ic_logout, AppConstants.MENU_LOGOUT, "20"));


        } else if (session.getUserType().equals("MDealer")) {


            // MDealer drops the MDealer list tile 3 but keeps tiles 4 and 5, and places commission
            // and bank details before history.
            headerText.setText(AppConstants.PANEL_MDEALER);
                transfers.add(new Transfer(0, R.drawable.ic_adduser, AppConstants.MENU_CREATE_USER, "1"));
            if (session.getCreditDebitEnabled().equals("true")) {
                if (session.getDebitEnabled().equals("true")) {
                    transfers.add(new Transfer(1, R.drawable.ic_credit_debit, AppConstants.MENU_CREDIT_DEBIT, "2"));
                } else {
                    transfers.add(new Transfer(1, R.drawable.ic_credit_debit, AppConstants.MENU_CREDIT, "2"));
                }
            }

                transfers.add(new Transfer(3, R.drawable.ic_userlist, AppConstants.MENU_DEALER_LIST, "4"));
                transfers.add(new Transfer(4, R.drawable.ic_userlist, AppConstants.MENU_VENDOR_LIST, "5"));

                transfers.add(new Transfer(0, R.drawable.ic_commission, AppConstants.MENU_COMMISSION, "14"));
                transfers.add(new Transfer(0, R.drawable.ic_menu_bank, AppConstants.MENU_BANK_DETAILS, "15"));

                transfers.add(new Transfer(0, R.drawable.ic_hours, AppConstants.MENU_HISTORY, "11"));
            if (session.getDmrEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_money, AppConstants.MENU_DMR_HISTORY, "12"));
            }
                if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                    transfers.add(new Transfer(0, R.drawable.ic_downline, AppConstants.MENU_DOWNLINE, "13"));
                }

                transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_ACCOUNT_FILLS, "16"));
            if (session.getDmrEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_DMR_ACCOUNT_FILLS, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_payment_req, AppConstants.MENU_PAYMENT_REQUEST, "18"));
            }
                if (session.getUserRequestEnabled().equals("true")){
                    if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                        transfers.add(new Transfer(0, R.drawable.ic_user_request, AppConstants.MENU_USER_PAYMENT_REQUEST, "19"));
                    }
                }

                transfers.add(new Transfer(0, R.drawable.ic_logout, AppConstants.MENU_LOGOUT, "20"));


        } else if (session.getUserType().equals("Dealer")) {


            // Among the user lists, Dealer keeps only the vendor list, tile 5.
            headerText.setText(AppConstants.PANEL_DEALER);

                transfers.add(new Transfer(0, R.drawable.ic_adduser, AppConstants.MENU_CREATE_USER, "1"));
            if (session.getCreditDebitEnabled().equals("true")) {
                if (session.getDebitEnabled().equals("true")) {
                    transfers.add(new Transfer(1, R.drawable.ic_credit_debit, AppConstants.MENU_CREDIT_DEBIT, "2"));
                } else {
                    transfers.add(new Transfer(1, R.drawable.ic_credit_debit, AppConstants.MENU_CREDIT, "2"));
                }
            }
                transfers.add(new Transfer(4, R.drawable.ic_userlist, AppConstants.MENU_VENDOR_LIST, "5"));

                transfers.add(new Transfer(0, R.drawable.ic_hours, AppConstants.MENU_HISTORY, "11"));
            if (session.getDmrEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_money, AppConstants.MENU_DMR_HISTORY, "12"));
            }
                if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                    transfers.add(new Transfer(0, R.drawable.ic_downline, AppConstants.MENU_DOWNLINE, "13"));
                }
                transfers.add(new Transfer(0, R.drawable.ic_commission, AppConstants.MENU_COMMISSION, "14"));
                transfers.add(new Transfer(0, R.drawable.ic_menu_bank, AppConstants.MENU_BANK_DETAILS, "15"));
                transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_ACCOUNT_FILLS, "16"));
            if (session.getDmrEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_DMR_ACCOUNT_FILLS, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_payment_req, AppConstants.MENU_PAYMENT_REQUEST, "18"));
            }
                if (session.getUserRequestEnabled().equals("true")){
                    if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                        transfers.add(new Transfer(0, R.drawable.ic_user_request, AppConstants.MENU_USER_PAYMENT_REQUEST, "19"));
                    }
                }
                transfers.add(new Transfer(0, R.drawable.ic_logout, AppConstants.MENU_LOGOUT, "20"));


        } else if (session.getUserType().equals("Vendor")) {


            // Vendor hides the header instead of setting a title, and gets no user-management
            // tiles and no downline tile.
            headerText.setVisibility(View.GONE);
            headerText.setText("");

                transfers.add(new Transfer(0, R.drawable.ic_hours, AppConstants.MENU_HISTORY, "11"));
            if (session.getDmrEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_money, AppConstants.MENU_DMR_HISTORY, "12"));
            }
                transfers.add(new Transfer(0, R.drawable.ic_commission, AppConstants.MENU_COMMISSION, "14"));
                transfers.add(new Transfer(0, R.drawable.ic_menu_bank, AppConstants.MENU_BANK_DETAILS, "15"));
                transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_ACCOUNT_FILLS, "16"));
            if (session.getDmrEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_account_fill, AppConstants.MENU_DMR_ACCOUNT_FILLS, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                transfers.add(new Transfer(0, R.drawable.ic_payment_req, AppConstants.MENU_PAYMENT_REQUEST, "18"));
            }
                transfers.add(new Transfer(0, R.drawable.ic_logout, AppConstants.MENU_LOGOUT, "20"));


        }


        // Never null; it is empty only when the user type matched no branch.
        return transfers;
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the fab is handled; clicks from any other view fall through with no effect.
            switch (v.getId()) {
                case R.id.fab:
                    // The inner catch records launch failures, and the outer catch covers anything
                    // thrown outside it, such as by v.getId.
                    try {
                        Intent intent = new Intent(getActivity(), ReportActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Only forwards to the superclass; unlike onCreate, it sets no state.
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and dereferences getActivity, so the fragment must already be
        // attached.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
        super.onCreate(savedInstanceState);
        // UserSession and AppPreferences are rebuilt from the host activity each time the fragment
        // is created.
        session = new UserSession(getActivity());
        prefs = new AppPreferences(getActivity());
        ImageLoader imageLoader=ImageLoader.getInstance();
        // The image loader is a process-wide singleton. Guarding on isInited keeps fragment
        // re-creation from initialising it again.
        if( ! imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }
}

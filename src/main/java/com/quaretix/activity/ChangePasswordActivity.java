/*
 * Lets a logged-in user change the password. Three fields are validated as they are typed and
 * again on submit. The old and confirm values are then posted with the user id through
 * StatusRequest, and the answer comes back to onResult on this same activity. The check methods
 * both return a verdict and update the field's error label, check icon and focus, so the text
 * watcher and the submit path share them. A progress dialog is shown before sending and hidden
 * first in onResult. On success the login state is cleared and the login screen opens.
 */
package com.quaretix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import config.AppConstants;
import config.ConnectionUtils;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.service.StatusRequest;

import session.UserSession;

/**
 * Change Password activity class for changing Password of the logged in user
 */
public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, ApiCallback {

	private static final String TAG = ChangePasswordActivity.class
			.getSimpleName();
	private Context context;
	private Toolbar toolbar;
	private TextView oldPasswordError, newPasswordError, confirmPasswordError,
			marqueeText, oldShowHideButton, newShowHideButton, oldEyeIcon,
			newEyeIcon;
	private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
	/**
	 * Both flags start true to match masked fields; onClick flips them, and the current value
	 * decides which branch the next tap of the matching toggle takes.
	 */
	private boolean oldPasswordHidden = true;
	private boolean newPasswordHidden = true;
	/**
	 * Labels written onto the show/hide toggles: showText while the field is masked, hideText
	 * while it is visible.
	 */
	private String showText = "Show";
	private String hideText = "Hide";
	private ProgressDialog progressDialog;
	private UserSession userSession;
	private ApiCallback responseListener;
	private CoordinatorLayout coordinatorLayout;

	static {
		// Runs once when the class loads, before any instance inflates its layout, so AppCompat
		// can use vector drawables from resources.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(com.quaretix.R.layout.activity_changepassword);

		context = ChangePasswordActivity.this;
		// The activity itself receives the request result through onResult.
		responseListener = this;
		userSession = new UserSession(context);

		progressDialog = new ProgressDialog(context);
		// The dialog cannot be dismissed by the user. It is dismissed only in onResult, so the
		// screen stays blocked until the request answers.
		progressDialog.setCancelable(false);

		// Setting and initializing toolbar
		toolbar = (Toolbar) findViewById(com.quaretix.R.id.toolbar);
		toolbar.setTitle(AppConstants.TITLE_CHANGE_PASSWORD);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(getResources().getDrawable(
				com.quaretix.R.drawable.abc_ic_ab_back_mtrl_am_alpha));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		coordinatorLayout = (CoordinatorLayout) findViewById(com.quaretix.R.id.coordinatorchange);
		oldPasswordError = (TextView) findViewById(com.quaretix.R.id.errorinputOld);
		oldPasswordInput = (EditText) findViewById(com.quaretix.R.id.input_old);
		newPasswordError = (TextView) findViewById(com.quaretix.R.id.errorinputNew);
		newPasswordInput = (EditText) findViewById(com.quaretix.R.id.input_new);
		confirmPasswordError = (TextView) findViewById(com.quaretix.R.id.errorinputConf);
		confirmPasswordInput = (EditText) findViewById(com.quaretix.R.id.input_conf);
		// The window was set to always-hidden input at the top of onCreate. If the old field takes
		// focus here, focusAndShowKeyboard switches the mode to always-visible, so the keyboard
		// opens on that field.
		focusAndShowKeyboard(oldPasswordInput);

		oldShowHideButton = (TextView) findViewById(com.quaretix.R.id.show_hide);
		oldEyeIcon = (TextView) findViewById(com.quaretix.R.id.eye);
		newShowHideButton = (TextView) findViewById(com.quaretix.R.id.show_hide_new);
		newEyeIcon = (TextView) findViewById(com.quaretix.R.id.eye_new);
		marqueeText = (TextView) findViewById(com.quaretix.R.id.marqueetext);

		// The session's marquee text is parsed as HTML. Single-line mode plus the selected state
		// is what lets a TextView marquee scroll.
		marqueeText.setText(Html.fromHtml(userSession.getMarqueeText()));
		marqueeText.setSingleLine(true);
		marqueeText.setSelected(true);

		// The view with id recharge is the submit control for this screen; onClick dispatches it
		// together with the two toggles.
		findViewById(com.quaretix.R.id.recharge).setOnClickListener(this);
		findViewById(com.quaretix.R.id.show_hide_pw).setOnClickListener(
				this);
		findViewById(com.quaretix.R.id.show_hide_pw_new)
				.setOnClickListener(this);

		// Each watcher keeps its own field, so afterTextChanged can switch on that field's id to
		// pick the check to run.
		oldPasswordInput.addTextChangedListener(new PasswordTextWatcher(
				oldPasswordInput));
		newPasswordInput.addTextChangedListener(new PasswordTextWatcher(
				newPasswordInput));
		confirmPasswordInput.addTextChangedListener(new PasswordTextWatcher(
				confirmPasswordInput));
	}

	/**
	 * Click event handler
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Any exception from a click branch is printed and reported to Crashlytics instead of
		// ending the activity.
		try {
			switch (v.getId()) {
			case com.quaretix.R.id.recharge:
				// Submission requires a non-empty old password, a new password of at least five
				// characters and a matching confirm value.
				if (checkOldPassword() && checkNewPassword() && checkPasswordsMatch()) {
					// The checks short-circuit, so only the first failing field shows its error
					// and takes focus. The confirm value is sent as the new password;
					// checkPasswordsMatch has just found it equal to the new field after trimming.
					submitPasswordChange(oldPasswordInput.getText().toString()
							.trim(), confirmPasswordInput.getText().toString()
							.trim());
				}
				break;
			case com.quaretix.R.id.show_hide_pw:
				// Both branches set bold again after changing the input type, so the face is the
				// same in either state. Moving the selection to the text length keeps the cursor
				// at the end.
				if (oldPasswordHidden) {
					oldPasswordInput
							.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					oldPasswordInput.setTypeface(null, Typeface.BOLD);
					oldPasswordInput.setSelection(oldPasswordInput.getText()
							.length());
					oldPasswordHidden = false;
					oldShowHideButton.setText(hideText);
					oldShowHideButton.setTextColor(Color.BLACK);
					oldEyeIcon.setTextColor(Color.BLACK);
				} else {
					oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					oldPasswordInput.setTypeface(null, Typeface.BOLD);
					oldPasswordInput.setSelection(oldPasswordInput.getText()
							.length());
					oldPasswordHidden = true;
					oldShowHideButton.setText(showText);
					// The masked state gives the label and the eye icon this color, in place of
					// the black used while the text is visible.
					oldShowHideButton.setTextColor(Color.parseColor("#40000000"));
					oldEyeIcon.setTextColor(Color.parseColor("#40000000"));
				}
				break;
			case com.quaretix.R.id.show_hide_pw_new:
				// Mirrors the old-field toggle with its own flag and views; the confirm field has
				// no toggle and stays masked.
				if (newPasswordHidden) {
					newPasswordInput
							.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					newPasswordInput.setTypeface(null, Typeface.BOLD);
					newPasswordInput.setSelection(newPasswordInput.getText()
							.length());
					newPasswordHidden = false;
					newShowHideButton.setText(hideText);
					newShowHideButton.setTextColor(Color.BLACK);
					newEyeIcon.setTextColor(Color.BLACK);
				} else {
					newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					newPasswordInput.setTypeface(null, Typeface.BOLD);
					newPasswordInput.setSelection(newPasswordInput.getText()
							.length());
					newPasswordHidden = true;
					newShowHideButton.setText(showText);
					newShowHideButton.setTextColor(Color.parseColor("#40000000"));
					newEyeIcon.setTextColor(Color.parseColor("#40000000"));
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * checking if two passwords are equal or not
	 */
	private boolean checkPasswordsMatch() {
		// Both values are trimmed before comparing, so "abcde " and "abcde" match. On a mismatch
		// the check icon is removed, the error is shown and focus moves to the confirm field.
		try {
			if (!newPasswordInput.getText().toString().trim()
					.equals(confirmPasswordInput.getText().toString().trim())) {
				confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(0,
						0, 0, 0);
				confirmPasswordError.setText(getString(com.quaretix.R.string.err_msg_conf));
				confirmPasswordError.setVisibility(View.VISIBLE);
				focusAndShowKeyboard(confirmPasswordInput);
				return false;
			} else {
				confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, com.quaretix.R.drawable.ic_checked, 0);
				confirmPasswordError.setVisibility(View.GONE);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			return false;
		}
	}

	/**
	 * Custom TextWatcher
	 */
	public class PasswordTextWatcher implements TextWatcher {
		/**
		 * The field this watcher was registered on; its id selects the branch in afterTextChanged.
		 */
		private View view;

		private PasswordTextWatcher(View view) {
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1,
				int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1,
				int i2) {

		}

		/**
		 * Only this callback does any work. An empty or whitespace-only field just hides its
		 * error, so clearing a field never shows a required message while typing.
		 */
		@Override
		public void afterTextChanged(Editable editable) {
			try {
				switch (view.getId()) {
				case com.quaretix.R.id.input_old:
					if (!oldPasswordInput.getText().toString().trim()
							.isEmpty()) {
						checkOldPassword();
					} else {
						oldPasswordError.setVisibility(View.GONE);
					}
					break;
				case com.quaretix.R.id.input_new:
					if (!newPasswordInput.getText().toString().trim()
							.isEmpty()) {
						checkNewPassword();
					} else {
						newPasswordError.setVisibility(View.GONE);
					}
					break;
				case com.quaretix.R.id.input_conf:
					if (!confirmPasswordInput.getText().toString().trim()
							.isEmpty()) {
						checkPasswordsMatch();
					} else {
						confirmPasswordError.setVisibility(View.GONE);
					}
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}
	}

	/**
	 * checking if old password has been entered or not
	 */
	private boolean checkOldPassword() {

		try {
			// The length is taken after trimming, so a value of only spaces counts as empty and
			// fails.
			if (oldPasswordInput.getText().toString().trim().length() < 1) {
				oldPasswordError.setText(getString(com.quaretix.R.string.err_msg_old));
				oldPasswordError.setVisibility(View.VISIBLE);
				focusAndShowKeyboard(oldPasswordInput);
				return false;
			} else {
				oldPasswordError.setVisibility(View.GONE);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			return false;
		}
	}

	/**
	 * checking if new password entered is of right format or not
	 */
	private boolean checkNewPassword() {

		try {
			// Two limits apply to the trimmed value. Empty gives err_msg_new; one to four
			// characters give err_msg_new_v, so "abcd" fails and "abcde" passes. On a pass the
			// confirm field's check icon is removed, and only checkPasswordsMatch sets it again.
			if (newPasswordInput.getText().toString().trim().length() < 1) {
				newPasswordError.setText(getString(com.quaretix.R.string.err_msg_new));
				newPasswordError.setVisibility(View.VISIBLE);
				focusAndShowKeyboard(newPasswordInput);
				return false;
			} else if (newPasswordInput.getText().toString().trim().length() < 5) {
				newPasswordError.setText(getString(com.quaretix.R.string.err_msg_new_v));
				newPasswordError.setVisibility(View.VISIBLE);
				focusAndShowKeyboard(newPasswordInput);
				return false;
			} else {
				newPasswordError.setVisibility(View.GONE);
				confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(0,
						0, 0, 0);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			return false;
		}
	}

	/**
	 * Method does set focus on any EditText passed
	 */
	private void focusAndShowKeyboard(View view) {
		// requestFocus returns true only if the view took focus; only then is the keyboard mode
		// switched to always-visible. Nothing in this class switches it back.
		if (view.requestFocus()) {
			getWindow()
					.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * On response method for the change password request
	 * 
	 * @see ApiCallback#onResult(java.lang.String, java.lang.String)
	 */
	@Override
	public void onResult(String status, String message) {
		// A null status makes the first equals throw. The catch then reports it after the dialog
		// has already been hidden, and no alert is shown.
		try {
			// The dialog is dismissed before any branch runs, so it never stays up after a
			// response arrives, whatever the status.
			hideProgress();
			// "FAILED" and "ERROR" show the server's message, and any other status shows the
			// generic server message instead.
			if (status.equals("SUCCESS")) {
				// Writes the logout key and value constants into the session through
				// saveLoginDetails before the login screen opens.
				userSession.saveLoginDetails(AppConstants.LOGOUT_KEY,
						AppConstants.LOGOUT_VALUE, AppConstants.LOGOUT_VALUE);
				// After a successful change the user returns to login. Both the activity held in
				// AppConstants.RECHARGE_LISTENER and this one are finished, so back cannot return
				// to either.
				startActivity(new Intent(context, LoginActivity.class));
				((Activity) AppConstants.RECHARGE_LISTENER).finish();
				// Finishing after startActivity lets the login screen come up while this activity
				// and the one in RECHARGE_LISTENER are removed.
				finish();
			} else if (status.equals("FAILED")) {
				new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getString(com.quaretix.R.string.oops))
						.setContentText(message).show();
			} else if (status.equals("ERROR")) {
				new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getString(com.quaretix.R.string.oops))
						.setContentText(message).show();
			} else {
				new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getString(com.quaretix.R.string.oops))
						.setContentText(getString(com.quaretix.R.string.server))
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * Handling on Back of device when clicked
	 */
	@Override
	public void onBackPressed() {
		// The toolbar arrow calls this too, so the arrow and the device back key both just finish
		// this activity.
		finish();
	}

	/**
	 * Sends the change password request to the server
	 */
	private void submitPasswordChange(String oldPassword, String newPassword) {
		try {
			// When offline no dialog is shown and nothing is sent; the user only sees the network
			// warning.
			if (ConnectionUtils.NetworkChecker.isConnected(context)) {
				// The message is set before showProgress so the dialog opens with it.
				progressDialog.setMessage(AppConstants.MSG_PLEASE_WAIT);
				showProgress();
				Map<String, String> params = new HashMap<>();
				// The user id comes from the session; the two passwords arrive already trimmed
				// from onClick.
				params.put(AppConstants.KEY_USER_ID, userSession.getUserId());
				params.put(AppConstants.KEY_OLD_PASSWORD, oldPassword);
				params.put(AppConstants.KEY_NEW_PASSWORD, newPassword);
				params.put(AppConstants.KEY_ACTION,
						AppConstants.ACTION_CHANGE_PASSWORD);
				// responseListener is this activity, so the server's answer is delivered to
				// onResult, which dismisses the dialog shown above.
				StatusRequest.getInstance(context).sendRequest(responseListener,
						AppConstants.URL_CHANGE_PASSWORD, params);

			} else {
				new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getString(com.quaretix.R.string.oops))
						.setContentText(getString(com.quaretix.R.string.network_conn))
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * Method to display the progress dialog
	 */
	private void showProgress() {
		// The isShowing guard keeps a second submit from showing the same dialog twice;
		// hideProgress guards the dismiss in the same way.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Method to hide the progress dialog
	 */
	private void hideProgress() {

		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}

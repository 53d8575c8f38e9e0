/*
 * Hosts AddBeneficiaryFragment and, while the shared AppData.banks list is empty, requests the
 * bank list using the session id, appending one Bank per reply element. The activity is its own
 * Volley listener. Failures are only recorded to Crashlytics, and nothing is shown to the user
 * from here.
 */
package com.quaretix.ekodmr.eko;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.beneficiary.AddBeneficiaryFragment;
import app.model.Bank;
import config.AppConstants;
import data.AppData;
import network.RequestQueueProvider;
import network.StringParamsRequest;
import session.UserSession;

/**
 * Shows the add-beneficiary form and, while AppData.banks is empty, loads the bank list into it.
 */
public class AddBeneMain extends AppCompatActivity implements Response.Listener<String>, Response.ErrorListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new AddBeneficiaryFragment()).commit();
        }
        // This check runs on every onCreate, recreation included, but the request is sent only
        // while the list is empty. Once any bank is loaded, the request is not repeated.
        if (AppData.banks.isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put(AppConstants.KEY_SESSION, new UserSession(this).getSessionId());
            RequestQueueProvider.getInstance(this).getRequestQueue().add(new StringParamsRequest(AppConstants.BANK_LIST_URL, params, this, this));
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Banks are appended as they are parsed, so if a later element lacks a key, the
                // banks parsed before it stay in AppData.banks.
                AppData.banks.add(new Bank(jsonObject.getString("bankname"), jsonObject.getString("bankcode"), jsonObject.getString("ifsc")));
            }
        } catch (Exception e) {
            // The original exception is attached as the cause, with the URL and the raw reply as
            // the message.
            FirebaseCrashlytics.getInstance().recordException(new Exception(AppConstants.BANK_LIST_URL + " " + response, e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(AppConstants.BANK_LIST_URL + " " + error.toString()));
    }
}

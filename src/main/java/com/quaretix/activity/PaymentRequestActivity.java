/*
 * Hosts PaymentRequestFragment as the whole content view. The fragment is added only on a fresh
 * start; after recreation the FragmentManager restores it, and adding it again would stack a
 * second copy.
 */
package com.quaretix.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.PaymentRequestFragment;

/**
 * Shows the user's payment requests (PaymentRequestFragment).
 */
public class PaymentRequestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PaymentRequestFragment()).commit();
        }
    }
}

package com.quaretix.ipaydmr.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by Intent; its screen is not part of this code.
 */
public class MoneyIPayActivity extends AppCompatActivity {
}

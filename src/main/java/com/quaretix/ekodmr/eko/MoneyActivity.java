package com.quaretix.ekodmr.eko;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by Intent; its screen is not part of this code.
 */
public class MoneyActivity extends AppCompatActivity {
}

package com.quaretix.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by Intent; its screen is not part of this code.
 */
public class DMRAccountFillsActivity extends AppCompatActivity {
}

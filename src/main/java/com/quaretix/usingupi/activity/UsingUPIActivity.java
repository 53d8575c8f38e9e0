package com.quaretix.usingupi.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by Intent; its screen is not part of this code.
 */
public class UsingUPIActivity extends AppCompatActivity {
}

package com.quaretix.clare.clareactivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by Intent; its screen is not part of this code.
 */
public class ClareMoneyActivity extends AppCompatActivity {
}

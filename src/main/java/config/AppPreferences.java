/*
 * Opens the app's private SharedPreferences file at construction and exposes it for direct reads
 * and writes.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's SharedPreferences.
 */
public class AppPreferences {
    public SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("quaretix_preferences", Context.MODE_PRIVATE);
    }
}

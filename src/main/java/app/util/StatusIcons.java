package app.util;

import android.content.Context;

import com.quaretix.R;

/**
 * Titles for the error codes ("ec") that the server's replies carry.
 */
public class StatusIcons {

    public static String getStatusTitle(Context context, String code) {
        // "0" gives the success title; any other code, null included, is put into the status_code
        // string as it is.
        if ("0".equals(code)) {
            return context.getString(R.string.success);
        }
        return context.getString(R.string.status_code, code);
    }
}

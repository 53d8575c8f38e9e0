package com.quaretix.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.quaretix.R;

import support.ServerTest;

public class CustomMainTest extends ServerTest {

    @Test
    public void startsWithTheSessionBalanceInTheHeader() {
        // A user the server does not know, so only the stored session shows.
        session.saveLoginDetails("999", "tok", "sid");
        session.setBalance("1250.5");

        CustomMain activity = Robolectric.buildActivity(CustomMain.class).setup().get();

        assertEquals("\u20B91250.5", ((TextView) activity.findViewById(R.id.bal)).getText().toString());
    }

    @Test
    public void statusAndWalletRepliesReachTheHeader() {
        login("Vendor");

        CustomMain activity = Robolectric.buildActivity(CustomMain.class).setup().get();
        TextView balance = activity.findViewById(R.id.bal);
        until(() -> balance.getText().toString().equals("\u20B92500.0"));

        assertEquals("\u20B92500.0", balance.getText().toString());
        assertEquals("Vikram Shah", ((TextView) activity.headerView.findViewById(R.id.name)).getText().toString());
    }
}

package app.zalletix.center;

import android.content.Context;
import android.content.Intent;

import app.zalletix.view.customer.AddressDetailActivity;

/**
 * Opens member-centre screens for the web pages' bridge.
 */
public class CenterNavigation {

    public static void startAddressManager(Context context) {
        context.startActivity(new Intent(context, AddressDetailActivity.class));
    }
}

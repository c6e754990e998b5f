/*
 * Reports whether the device has an active network that is currently connected, using the context
 * given at construction.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean is_connected() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts as not connected.
        return info != null && info.isConnected();
    }
}

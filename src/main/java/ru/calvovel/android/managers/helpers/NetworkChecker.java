/*
 * Reports connectivity from ConnectivityManager's active NetworkInfo and returns false when the
 * system service is unavailable. hasConnection is true whenever any active network info exists,
 * while hasWifi also requires it to be connected and of Wi-Fi type.
 */
package ru.calvovel.android.managers.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public final Context context;

    public NetworkChecker(final Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean hasConnection() {
        final ConnectivityManager connMgr
            = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }
        final NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        // Only the presence of active network info is checked; isConnected is not consulted here.
        return activeNetworkInfo != null;
    }

    @SuppressWarnings("deprecation")
    public boolean hasWifi() {
        ConnectivityManager connMgr =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();

        // All three conditions must hold. For example, a connected mobile network returns false.
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnected()
                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;

    }
}

// Stand-in for Google Analytics for Android's CampaignTrackingReceiver (see GoogleAnalytics.java): with no
// analytics server, the install referrer it is handed is not sent anywhere.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

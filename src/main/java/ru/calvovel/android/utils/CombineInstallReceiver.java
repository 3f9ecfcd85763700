/*
 * Forwards each received broadcast, in turn, to three install-tracking receivers, making a fresh
 * instance of each per broadcast. A single registration of this receiver therefore feeds all
 * three.
 */
package ru.calvovel.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.appsflyer.SingleInstallBroadcastReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class CombineInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new SingleInstallBroadcastReceiver().onReceive(context, intent);
        new CampaignTrackingReceiver().onReceive(context, intent);
        new GoogleCampaignTrackerReceiver().onReceive(context, intent);
    }
}

/*
 * Runs when the user accepts the Google Play services update prompt on the splash screen. It asks
 * GoogleApiAvailability for a resolution intent for the stored error code, launches that intent
 * through the activity's intentSenderLauncher, and registers a receiver on the activity for
 * package-added broadcasts. When no intent is available, or sending fails, it shows a toast and
 * tells the splash view model that the update failed.
 */
package ru.calvovel.android.splash;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesUpdateListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final GoogleApiAvailability apiAvailability;
    public final int errorCode;

    public PlayServicesUpdateListener(SplashActivity splashActivity, GoogleApiAvailability googleApiAvailability, int i) {
        this.activity = splashActivity;
        this.apiAvailability = googleApiAvailability;
        this.errorCode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity.Companion companion = SplashActivity.Companion;

        this.activity.getLogger().d("splash", "startUpdatePlayServices");
        // Returns null when the error code has no resolution, which leads to the failure branch
        // below.
        PendingIntent pendingIntent = this.apiAvailability.getErrorResolutionPendingIntent(this.activity, this.errorCode, 1222);
        if (pendingIntent != null) {
            try {
                // Never runs; lets the checked catch below compile.
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(pendingIntent).build();
                this.activity.intentSenderLauncher.launch(intentSenderRequest);
                final SplashActivity splashActivity = this.activity;

                // Any receiver from an earlier click is unregistered and cleared first, so only
                // one stays registered on the activity.
                final BroadcastReceiver openAfterUpdate = splashActivity.contentLanguageReceiver;
                if (openAfterUpdate != null) {
                    splashActivity.unregisterReceiver(openAfterUpdate);
                    splashActivity.contentLanguageReceiver = null;
                }
                splashActivity.contentLanguageReceiver = new SplashActivityGetContentLanguageBroadcastReceiverClosure(splashActivity);

                // Package-added broadcasts carry a package: data URI, so the filter needs the
                // package scheme to match them.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentFilter.addDataScheme("package");

                splashActivity.registerReceiver(splashActivity.contentLanguageReceiver, intentFilter);
            } catch (IntentSender.SendIntentException unused) {
                Toast.makeText(this.activity, ru.calvovel.android.strings.R.string.error_cant_update_google_play_services, Toast.LENGTH_SHORT).show();
                this.activity.getSplashViewModel().onUpdateGoogleServicesFail();
            }
        } else {
            Toast.makeText(this.activity, ru.calvovel.android.strings.R.string.error_cant_update_google_play_services, Toast.LENGTH_SHORT).show();
            this.activity.getSplashViewModel().onUpdateGoogleServicesFail();
        }
    }
}

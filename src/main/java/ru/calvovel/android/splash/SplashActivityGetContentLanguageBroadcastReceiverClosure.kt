/*
 * Handles a broadcast whose intent data names a package. For Google Play services, it dismisses
 * the activity's open Play services dialog and reports the failed services update to the splash
 * view model. Any other package is logged as an error.
 */
package ru.calvovel.android.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

class SplashActivityGetContentLanguageBroadcastReceiverClosure(private val activity: SplashActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.logger.d("splash", "getContentLanguageBroadcastReceiver onReceive")
        val servicePackageName = intent.data?.encodedSchemeSpecificPart
        if (TextUtils.equals(servicePackageName, "com.google.android.gms")) {
            with(activity) {
                if (playServicesDialog != null && playServicesDialog?.isShowing == true) {
                    playServicesDialog?.dismiss()
                    // Cleared so that later checks find no dialog.
                    playServicesDialog = null
                }
                splashViewModel.onUpdateGoogleServicesFail()
            }
        } else {
            activity.logger.e("Package name is null.")
        }
    }
}

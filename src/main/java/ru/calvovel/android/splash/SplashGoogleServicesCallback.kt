/*
 * Calls the splash view model's Google services success handler when an activity launched with
 * this callback returns RESULT_OK.
 */
package ru.calvovel.android.splash

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class SplashGoogleServicesCallback(
    val activity: SplashActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled and any other result codes are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.splashViewModel.onUpdateGoogleServicesSuccess()
        }
    }
}

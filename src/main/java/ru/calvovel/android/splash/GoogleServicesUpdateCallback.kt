/*
 * Handles the result of an activity launched for a Google services update, and notifies the splash
 * view model only when that activity reports success.
 */
package ru.calvovel.android.splash

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class GoogleServicesUpdateCallback(
    private val activity: SplashActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancellation, is ignored, so the view model gets no
        // call.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.splashViewModel
                .onUpdateGoogleServicesSuccess()
        }
    }
}

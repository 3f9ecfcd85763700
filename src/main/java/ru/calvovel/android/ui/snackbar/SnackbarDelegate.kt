/*
 * Shows a message on whichever activity is current and picks the channel by that activity's type.
 * showMessageOnActivity uses a snackbar on MainActivity and a toast posted to the UI thread on
 * SplashActivity. showSnackbarOnMainActivity adds an action button and acts only on MainActivity.
 * Any other activity, or none, gets no message, because neither when has an else branch.
 */
package ru.calvovel.android.ui.snackbar

import android.view.View
import androidx.annotation.StringRes
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainActivity
import app.ui.messages.ToastRunnable

class SnackbarDelegate(private val currentActivityProvider: CurrentActivityProvider) {

    fun showMessageOnActivity(@StringRes messageStringRes: Int) {
        when (val activity = currentActivityProvider.provide()) {
            is MainActivity -> activity.showSnackbarMessage(messageStringRes)
            is SplashActivity -> activity.runOnUiThread(ToastRunnable(activity, messageStringRes))
        }
    }

    fun showSnackbarOnMainActivity(
        @StringRes messageStringRes: Int,
        @StringRes actionStringRes: Int,
        actionListener: View.OnClickListener
    ) {
        when (val activity = currentActivityProvider.provide()) {
            is MainActivity -> activity.showSnackbarMessage(messageStringRes, actionStringRes, actionListener)
        }
    }
}

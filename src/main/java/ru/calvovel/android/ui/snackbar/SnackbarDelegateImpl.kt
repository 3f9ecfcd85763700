/*
 * Routes a string-resource message to whichever activity is current: a snackbar on the main or
 * reader activities, a toast on the splash activity, and nothing on any other activity.
 */
package ru.calvovel.android.ui.snackbar

import android.view.View
import androidx.annotation.StringRes
import app.ui.messages.SnackbarRunnable
import app.ui.messages.ToastRunnable
import ru.calvovel.android.commons.baseui.extended.SnackbarDelegate
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainActivity

class SnackbarDelegateImpl(private val currentActivityProvider: CurrentActivityProvider) :
    SnackbarDelegate {

    override fun showMessageOnActivity(@StringRes messageStringRes: Int) {
        val currentActivityOutside = currentActivityProvider.provide()
        // Both reader activities post the runnable through runOnUiThread, so callers there may be
        // on any thread. MainActivity's method is instead called directly on the caller's thread.
        when (currentActivityOutside) {
            is MainActivity -> currentActivityOutside.showSnackbarMessage(messageStringRes)
            is ReaderViewActivity,
            is NewAdsReaderViewActivity -> currentActivityOutside.runOnUiThread(
                SnackbarRunnable(currentActivityOutside, messageStringRes)
            )
            is SplashActivity -> currentActivityOutside.runOnUiThread(
                ToastRunnable(currentActivityOutside, messageStringRes)
            )
        }
    }

    override fun showSnackbarOnMainActivity(
        @StringRes messageStringRes: Int,
        @StringRes actionStringRes: Int,
        actionListener: View.OnClickListener
    ) {
        val currentActivityOutside = currentActivityProvider.provide()
        // The action variant works only on MainActivity; on any other activity, the message,
        // action and listener are dropped without notice.
        if (currentActivityOutside is MainActivity) {
            currentActivityOutside.showSnackbarMessage(
                messageStringRes, actionStringRes, actionListener
            )
        }
    }
}

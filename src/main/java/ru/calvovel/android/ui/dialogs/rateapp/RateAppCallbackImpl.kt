/*
 * Handles the rate-app dialog's actions. Rating opens the store URL with ACTION_VIEW from the
 * current activity and calls doOnError when no app can handle it. Writing to support navigates to
 * the support screen.
 */
package ru.calvovel.android.ui.dialogs.rateapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.calvovel.android.LitresApp
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.rateapp.GetAppUrlInStoreUseCase
import ru.calvovel.android.rateapp.RateAppCallback

class RateAppCallbackImpl(
    private val context: Context,
    private val getAppUrlInStoreUseCase: GetAppUrlInStoreUseCase,
    private val appNavigator: AppNavigator
) : RateAppCallback {
    override fun onRateInStoreClick(doOnError: () -> (Unit)) {
        val webAddress = Uri.parse(getAppUrlInStoreUseCase())
        val webIntent = Intent(Intent.ACTION_VIEW, webAddress)
        (context as? LitresApp)?.currentActivity?.also {
            try {
                it.startActivity(webIntent)
            } catch (e: ActivityNotFoundException) {
                doOnError.invoke()
            }
        } ?: throw IllegalStateException("Context must not be null!")
    }

    override fun onWriteToSupportClick() {
        appNavigator.openSupportFragment()
    }

}

/*
 * Passes a failed rebill card request back to the waiting coroutine by resuming its continuation
 * with CardProcessing.error built from the code. The message argument is not used.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.subscription.data.models.CardProcessing
import timber.log.Timber

class RebillErrorHandler(private val continuation: CancellableContinuation<CardProcessing>) :
    LTCatalitClient.ErrorHandler {
    override fun handleError(code: Int, message: String?) {
        Timber.d("Card purchase; rebill card process failed with code $code")
        continuation.safeResume(CardProcessing.error(code))
    }
}

/*
 * Completes a waiting coroutine with the card processing data from a successful rebill request,
 * copying the response fields into a CardProcessing model before resuming the continuation.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.CardProcessingResponse
import ru.calvovel.android.subscription.data.models.CardProcessing
import timber.log.Timber

class RebillSuccessHandler(
    private val continuation: CancellableContinuation<CardProcessing>,
) : LTCatalitClient.SuccessHandlerData<CardProcessingResponse> {
    override fun handleSuccess(data: CardProcessingResponse?) {
        // A cast to a non-null type throws when data is null, so a null response raises an
        // exception here instead of resuming the continuation.
        val cardProcessingResponse = data as CardProcessingResponse
        Timber.d("Card purchase; rebill card processed")
        // Fields map one to one by name; none is transformed or checked.
        continuation.safeResume(
            CardProcessing(
                url = cardProcessingResponse.url,
                method = cardProcessingResponse.method,
                name = cardProcessingResponse.name,
                orderId = cardProcessingResponse.orderId,
                termUrl = cardProcessingResponse.termUrl,
                params = cardProcessingResponse.params,
                notificationUrl = cardProcessingResponse.notificationUrl,
                threedsData = cardProcessingResponse.threedsData
            )
        )
    }
}

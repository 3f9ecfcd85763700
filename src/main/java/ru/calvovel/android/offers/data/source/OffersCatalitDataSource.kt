/*
 * Turns the callback-based offers request of LTCatalitClient into a suspending call.
 * suspendCancellableCoroutine suspends the caller while the request runs. Whichever handler the
 * client invokes resumes the shared continuation through safeResume: success as Either.Right with
 * the offer list, error as Either.Left with a CatalitNetworkFailure.
 */
package ru.calvovel.android.offers.data.source

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.response.OfferResponse

class OffersCatalitDataSource(private val catalitClient: LTCatalitClient) {
    suspend fun getAll(currency: String): Either<CatalitNetworkFailure, List<OfferResponse>> =
        suspendCancellableCoroutine { continuation ->
            catalitClient.requestOffers(currency, SuccessHandler(continuation), ErrorHandler(continuation))
        }

    /**
     * Wraps the received list, unchanged, in Either.Right.
     */
    private class SuccessHandler(private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, List<OfferResponse>>>) :
        LTCatalitClient.SuccessHandlerData<List<OfferResponse>> {
        override fun handleSuccess(offers: List<OfferResponse>) = continuation.safeResume(Either.Right(offers))
    }

    /**
     * Builds the failure from the status code and the message the client reports.
     */
    private class ErrorHandler(private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, List<OfferResponse>>>) :
        LTCatalitClient.ErrorHandler {
        /**
         * A null errorMessage is passed on as an empty message and still yields a Left.
         */
        override fun handleError(statusCode: Int, errorMessage: String?) =
            continuation.safeResume(Either.Left(CatalitNetworkFailure(statusCode, errorMessage.orEmpty())))
    }
}

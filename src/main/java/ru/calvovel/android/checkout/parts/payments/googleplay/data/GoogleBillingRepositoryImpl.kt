/*
 * Turns the callback-based Google Play Billing calls of GoogleBillingDataSource into suspend
 * functions. Each async method builds the library's params from a purchase token or product, then
 * gives the data source a small private listener that holds the coroutine's continuation. The
 * coroutine stays suspended until that listener resumes it with the result. Before launching a
 * purchase flow, the code first waits for ActivityShownObserver to supply an Activity. It then
 * maps IllegalStateException messages to StartBillingError values instead of throwing.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.data

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.checkout.core.domain.model.InAppDataDomain
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.inapp.data.GoogleBillingDataSource
import ru.calvovel.android.shared.inapp.domain.model.BillingState

class GoogleBillingRepositoryImpl(
    private val logger : Logger,
    private val activityObserver: ActivityShownObserver,
    private val googleBillingDataSource: GoogleBillingDataSource
): GoogleBillingRepository {
    override fun getBillingStateFlow(): Flow<BillingState> = googleBillingDataSource.billingStateFlow

    /**
     * Stays suspended until the observer invokes the callback with an Activity or the coroutine is
     * cancelled.
     */
    private suspend fun waitForActivity(): Activity = suspendCancellableCoroutine { continuation ->
        activityObserver.performAction (ActivityCallback(continuation))
    }

    /**
     * Non-OK response codes arrive as the returned BillingResult rather than as exceptions, so the
     * caller must check the code.
     */
    override suspend fun acknowledgeInAppPurchase(inappPurchaseInfo: InAppPurchaseInfo): BillingResult = suspendCancellableCoroutine { continuation ->
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(inappPurchaseInfo.purchaseToken)
            .build()
        googleBillingDataSource.acknowledgePurchase(acknowledgeParams, AcknowledgeCallback(continuation))
    }

    /**
     * Returns the token the library reports as consumed, paired with its result, so callers can
     * match the response to the purchase.
     */
    override suspend fun consumeInapp(inappPurchaseInfo: InAppPurchaseInfo): Pair<String, BillingResult> = suspendCancellableCoroutine { continuation ->
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(inappPurchaseInfo.purchaseToken)
            .build()
        googleBillingDataSource.consumeAsync(consumeParams, ConsumeCallback(continuation))
    }

    /**
     * A null purchase list from the library (a failed flow) is passed on as an empty list.
     */
    override suspend fun getBillingResult(): Pair<BillingResult, List<Purchase>>? =
        googleBillingDataSource.getBillingResult().let { (result, purchases) -> Pair(result, purchases.orEmpty()) }

    /**
     * Queries only in-app (one-time) products, so owned subscriptions are not in the returned
     * list.
     */
    override suspend fun requestPurchases(): Pair<BillingResult, List<Purchase>> = suspendCancellableCoroutine { continuation ->
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        googleBillingDataSource.queryPurchasesAsync(params, PurchasesCallback(continuation))
    }

    override suspend fun startBillingFlow(inAppData: InAppDataDomain): Either<GoogleBillingRepository.StartBillingError, BillingResult> {
        try {
            logger.i(
                tag = "logs4support::",
                message = "Everything is OK. Starting purchase flow."
            )
            val productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(inAppData.productDetails).apply {
                        // Sets an offer token only when the product has subscription offers, and
                        // only from the first one. With no offers, or a null token, the params
                        // carry the product details alone.
                        inAppData.productDetails.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
                            offer.offerToken?.let { offerToken ->
                                setOfferToken(offerToken)
                            }
                        }
                    }
            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams.build())).build()
            // Waited for only after the params are built, because the library needs an Activity to
            // show its purchase screen.
            val activity = waitForActivity()
            return Either.Right(googleBillingDataSource.launchBillingFlow(activity, billingFlowParams))
        } catch (e: IllegalStateException) {
            e.message?.let {
                // A flow already running is recognised only by this substring of the message. For
                // example, a second launch while one is in progress yields
                // PurchaseAlreadyInProgress and an info log instead of an error log.
                if (it.contains("(launchBillingFlow) is in progress")) {
                    logger.i(
                        tag = "logs4support::",
                        message = "Purchase failed: book is in process of being purchased"
                    )
                    return Either.Left(GoogleBillingRepository.StartBillingError.PurchaseAlreadyInProgress)
                } else {
                    logger.e(
                        e,
                        tag = "logs4support::",
                        message = "Purchase failed: $it"
                    )
                    // Every other IllegalStateException that has a message is reported as a
                    // missing Google account, whatever the message says.
                    return Either.Left(GoogleBillingRepository.StartBillingError.UserDoesntHaveGoogleAccount)
                }
            }
        }
        // Reached only when the caught exception has a null message, because each other path
        // returns earlier.
        return Either.Left(GoogleBillingRepository.StartBillingError.UnknownError)
    }

    /**
     * Each of these listener classes resumes its continuation with the library's result, adapting
     * the callback signature to the return type of the matching suspend function.
     */
    private class ActivityCallback(
        private val continuation: CancellableContinuation<Activity>
    ) : (Activity) -> Unit {

        override fun invoke(activity: Activity) {
            continuation.safeResume(activity)
        }
    }

    private class AcknowledgeCallback(
        private val continuation: CancellableContinuation<BillingResult>
    ) : AcknowledgePurchaseResponseListener {

        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            continuation.safeResume(billingResult)
        }
    }

    private class ConsumeCallback(
        private val continuation: CancellableContinuation<Pair<String, BillingResult>>
    ) : ConsumeResponseListener {

        override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
            // The library passes result first and token second; this reorders them to match
            // consumeInapp's token-first Pair.
            continuation.safeResume(purchaseToken to billingResult)
        }
    }

    private class PurchasesCallback(
        private val continuation: CancellableContinuation<Pair<BillingResult, List<Purchase>>>
    ) : PurchasesResponseListener {

        override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
            // The library's mutable list is handed on as the read-only List of requestPurchases'
            // return type.
            continuation.safeResume(billingResult to list)
        }
    }


    companion object {
        const val CURRENCY_ANALYTICS_TAG = "Currency"
    }
}

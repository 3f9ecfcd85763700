/*
 * Wraps a Play Billing client: construction starts an asynchronous connection on an IO scope and
 * publishes the outcome as a BillingState flow. The other methods pass queries, acknowledgements
 * and consumes straight to the client with the caller's listener. Purchase outcomes do not come
 * back from launchBillingFlow. The client's listener pushes them into purchaseChannel, and a
 * caller reads each one by suspending in getBillingResult.
 */
package ru.calvovel.android.shared.inapp.data

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.shared.inapp.domain.model.BillingState
import ru.calvovel.android.shared.inapp.domain.model.BillingState.Available
import ru.calvovel.android.shared.inapp.domain.model.BillingState.Initialization
import ru.calvovel.android.shared.inapp.domain.model.BillingState.Unavailable

class GoogleBillingDataSource(
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val purchaseUtilsDependency: PurchaseUtilsDependency,
) {
    /**
     * Internal so PurchasesUpdateListener can launch on it; it also runs initBilling.
     */
    internal val scope = CoroutineScope(coroutineDispatcherProvider.io())
    /**
     * The channel is created with default capacity, which is rendezvous, so each send from the
     * listener stays suspended until getBillingResult takes it. Updates are handed over one at a
     * time, and the purchase list may be null.
     */
    internal val purchaseChannel = Channel<Pair<BillingResult, MutableList<Purchase>?>>()
    /**
     * Passing this is possible during construction because the listener reads scope and
     * purchaseChannel only when an update arrives, and both are declared above. Pending purchases
     * are enabled for one-time products.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(applicationScopeProvider.application)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener(PurchasesUpdateListener(this))
            .build()

    /**
     * Starts at Initialization and is set once by initBilling to Available or Unavailable. The
     * early return for an already ready client leaves it unchanged.
     */
    private val billingState: MutableStateFlow<BillingState> =
        MutableStateFlow(Initialization)
    val billingStateFlow: Flow<BillingState> = billingState.asSharedFlow()

    /**
     * Placed after all properties so initBilling sees a built client and state. Because of the
     * launch, construction returns before the connection finishes, so collectors may first see
     * Initialization.
     */
    init {
        scope.launch {
            initBilling()
        }
    }

    /**
     * Call this after launchBillingFlow to get the purchase outcome. Each update goes to exactly
     * one receiver.
     */
    suspend fun getBillingResult() = purchaseChannel.receive()

    /**
     * The returned result only says whether the purchase flow could be launched. The outcome
     * arrives later through getBillingResult.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) : BillingResult =
        billingClient.launchBillingFlow(activity, params)

    fun queryProductDetailsAsync(
        params: QueryProductDetailsParams,
        listener: ProductDetailsResponseListener,
    ) {
        billingClient.queryProductDetailsAsync(params, listener)
    }

    fun queryPurchasesAsync(
        params: QueryPurchasesParams,
        listener: PurchasesResponseListener,
    ) {
        billingClient.queryPurchasesAsync(params, listener)
    }

    fun acknowledgePurchase(
        params: AcknowledgePurchaseParams,
        listener: AcknowledgePurchaseResponseListener,
    ) {
        billingClient.acknowledgePurchase(params, listener)
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        billingClient.consumeAsync(params, listener)
    }

    private suspend fun initBilling() {
        logger.d("checkout", "InitBilling")
        if (billingClient.isReady) {
            logger.d("checkout", "Billing already has been setup")
            return
        }

        if (!purchaseUtilsDependency.isGooglePlayEnabled()) {
            billingState.emit(Unavailable)
            return
        }

        // A disconnect before setup ends, or a finished setup with any code other than OK, gives
        // Unavailable and reports a connection failure. Only OK gives Available.
        when (val connectionResult = connectBilling(billingClient)) {
            is Either.Left -> {
                logger.d("checkout", "billing: onBillingServiceDisconnected")
                Analytics.appAnalytics.onBillingClientConnectionFail()
                billingState.emit(Unavailable)
            }
            is Either.Right -> {
                val billingResult = connectionResult.value
                logger.d(
                    "checkout",
                    "billing: onBillingSetupFinished with code ${billingResult.responseCode}"
                )

                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        billingState.emit(Available)
                    }

                    else -> {
                        Analytics.appAnalytics.onBillingClientConnectionFail()
                        billingState.emit(Unavailable)
                    }
                }
            }
        }
    }

    companion object {
        private suspend fun connectBilling(client: BillingClient): Either<Unit, BillingResult> {
            // Turns the callback API into a suspend call that resumes with whichever callback
            // fires first: Left for a disconnect, or Right carrying the setup result.
            return suspendCancellableCoroutine { continuation ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        continuation.safeResume(Either.Left(Unit))
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        continuation.safeResume(Either.Right(billingResult))
                    }
                })
            }
        }
    }

}

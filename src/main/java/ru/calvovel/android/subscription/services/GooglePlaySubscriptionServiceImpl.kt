/*
 * Runs a Google Play subscription purchase for the hosting activity and reports the outcome as an
 * app-level integer code. The billing connection follows the activity lifecycle. Its setup result
 * is kept in a nullable flag, which awaitConnect either reads at once or waits on through a
 * one-shot listener. Purchase updates from the billing client go to a waiting awaitPurchase
 * listener, or are buffered until one arrives. launchBilling chains connection, SKU lookup, the
 * purchase flow, acknowledgement and up to three server registrations, and ends early with a
 * mapped code when any step fails.
 */
package ru.calvovel.android.subscription.services

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import ru.calvovel.android.core.encryption.Base64
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.models.PurchaseResult
import ru.calvovel.android.subscription.data.GooglePlaySubscriptionService
import ru.calvovel.android.subscription.data.models.SubscriptionPurchase

import timber.log.Timber

class GooglePlaySubscriptionServiceImpl(
    private val activity: AppCompatActivity,
    private val client: LTCatalitClient
) : GooglePlaySubscriptionService, BillingClientStateListener {

    companion object {
        /**
         * Pause between failed server registration attempts, applied only between attempts and
         * never after the last one.
         */
        private val retryDelayMillis = TimeUnit.SECONDS.toMillis(5)
        /**
         * Compared directly against raw billing response codes, where 0 is the library's OK code.
         */
        const val billingOk = 0
        const val billingCancelled = 1
    }

    /**
     * Null until setup has reported; after that, true only when setup returned OK.
     */
    private var connected: Boolean? = null
    private var connectListener: ((Boolean) -> Unit)? = null
    /**
     * One-shot listener that clears itself before resuming, so a later purchase update is buffered
     * instead of reaching a finished coroutine.
     */
    private var purchaseListener: ((Pair<Int, List<Purchase>?>) -> Unit)? = null
    private var pendingPurchaseResult: Pair<Int, List<Purchase>?>? = null

    private val billingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases()
        .setListener { billingResult, purchases ->
            purchaseListener?.invoke(billingResult.responseCode to purchases)
                ?: run {
                    // No coroutine is waiting yet, so the result is kept for the next
                    // awaitPurchase call; a newer update overwrites one that was never read.
                    pendingPurchaseResult = billingResult.responseCode to purchases
                }
        }.build()

    init {
        activity.lifecycle.apply {
            addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        // Passes this service as the state listener, so setup and disconnection
                        // arrive in onBillingSetupFinished and onBillingServiceDisconnected. An
                        // observer added to an already-created activity still receives ON_CREATE,
                        // because the lifecycle replays events up to its current state.
                        Lifecycle.Event.ON_CREATE -> billingClient.startConnection(this@GooglePlaySubscriptionServiceImpl)
                        Lifecycle.Event.ON_DESTROY -> {
                            billingClient.endConnection()
                            removeObserver(this)
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    private suspend fun getSkuDetails(sku: String): Pair<Int, List<SkuDetails>?> =
        suspendCancellableCoroutine { continuation ->
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(sku))
                .setType(BillingClient.SkuType.SUBS)
                .build()
            // The returned list may be null; launchBilling treats null and empty alike.
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetails ->
                continuation.safeResume(billingResult.responseCode to skuDetails)
            }
        }

    suspend fun awaitConnect(): Boolean = suspendCancellableCoroutine { continuation ->
        if (connected != null) continuation.safeResume(connected!!)
        else {
            // Resumed from the setup callbacks; the listener removes itself first so later
            // connection changes don't touch this continuation.
            connectListener = {
                connectListener = null
                continuation.safeResume(it)
            }
        }
    }

    suspend fun awaitPurchase(): Pair<Int, List<Purchase>?> =
        suspendCancellableCoroutine { continuation ->
            if (pendingPurchaseResult != null) continuation.safeResume(pendingPurchaseResult!!)
            else {
                purchaseListener = {
                    purchaseListener = null
                    continuation.safeResume(it)
                }
            }
            // Runs in both branches, so a buffered result is handed out once and never replayed to
            // a later purchase.
            pendingPurchaseResult = null
        }

    private suspend fun awaitAcknowledge(
        token: String
    ): Int = suspendCancellableCoroutine { continuation ->
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(token)
            .build()
        billingClient.acknowledgePurchase(params) {
            // Only the response code is kept; launchBilling treats anything other than 0 as
            // failure.
            continuation.safeResume(it.responseCode)
        }
    }

    private suspend fun purchaseInapp(
        purchase: SubscriptionPurchase,
        subscriptionClassId: Int
    ): PurchaseResult? = suspendCancellableCoroutine { continuation ->
        client.purchaseInapp(
            subscriptionClassId,
            purchase.purchaseData,
            purchase.signature,
            purchase.orderId,
            3,
            {
                // Success and error callbacks share one continuation; the isCompleted check stops
                // a second callback from resuming it again, which would throw. Null signals
                // failure to the retry loop.
                if (!continuation.isCompleted) continuation.resume(it)
            }
        ) { _, _, _ ->
            if (!continuation.isCompleted) continuation.resume(null)
        }
    }

    private suspend fun getSubscriptionPurchase(orderId: String): Purchase? = withContext(Dispatchers.IO) {
        // queryPurchases returns its result directly, so it runs on the IO dispatcher. The result
        // is null when the list is null or no purchase has the given orderId.
        billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
            ?.firstOrNull { it.orderId == orderId }
    }

    override suspend fun getGPSubscriptionPurchase(orderId: String): SubscriptionPurchase? {
        // Returns null without querying when setup did not succeed.
        if (awaitConnect().not()) return null
        return getSubscriptionPurchase(orderId)?.toSubscriptionPurchase()
    }

    override suspend fun launchBilling(sku: String, subscriptionClassId: Int): Int {
        Timber.d("GP billing, await connection")
        val isConnected = awaitConnect()
        val isClientReady = billingClient.isReady
        Timber.d("GP billing, connected; isClientReady: $isClientReady")
        // -200 is also the generic result of getToSubscriptionCode for unlisted codes.
        if (!isConnected || !isClientReady) return -200

        Timber.d("GP billing, request sku details for $sku")
        val (skuCode, skuDetailsList) = getSkuDetails(sku)
        Timber.d("GP billing, sku details loaded with code: $skuCode")
        // The mapping is applied to the code alone; for example, code 0 with an empty list returns
        // 200.
        if (skuCode != billingOk || skuDetailsList.isNullOrEmpty())
            return skuCode.getToSubscriptionCode()

        val flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetailsList.first())
            .build()

        Timber.d("GP billing, launch billing, await purchase")
        // The flow's outcome comes through the builder's listener, not through this call;
        // awaitPurchase collects it even if it arrived first.
        billingClient.launchBillingFlow(activity, flowParams)

        val (purchaseCode, purchaseList) = awaitPurchase()
        Timber.d("GP billing, purchase finished with code: $purchaseCode")
        if (purchaseCode != billingOk || purchaseList.isNullOrEmpty())
            return purchaseCode.getToSubscriptionCode()

        // Only the first purchase is acknowledged and registered.
        val purchase = purchaseList.first()

        Timber.d("GP billing, await acknowledge")
        val acknowledgedCode = awaitAcknowledge(purchase.purchaseToken)
        Timber.d("GP billing, acknowledged with code: $acknowledgedCode")
        if (acknowledgedCode != billingOk)
            return acknowledgedCode.getToSubscriptionCode()

        var status: PurchaseResult? = null
        // Attempts 0, 1 and 2 run, and the first non-null result stops the loop. The delay runs
        // only after attempts 0 and 1, so three failures wait 10 seconds in total.
        for (attempt in 0 until 3) {
            status = purchaseInapp(purchase.toSubscriptionPurchase(), subscriptionClassId)
            Timber.d("GP billing, purchaseInApp $attempt attempt with status: ${status?.status}")
            if (status != null) {
                break
            }
            if (attempt < 2) {
                delay(retryDelayMillis)
            }
        }

        // Returns -20000 only when the server answered and isOk is true; a non-ok answer, or three
        // null results, gives -20001.
        return if (status != null && status?.isOk() == true)
            -20000 else -20001
    }

    override fun onBillingServiceDisconnected() {
        connected = false
        connectListener?.invoke(true)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        connectListener?.invoke(connected!!)
    }

    /**
     * The purchase's original JSON is sent as Base64 of its UTF-8 bytes, together with the order
     * id, signature and auto-renew flag.
     */
    fun Purchase.toSubscriptionPurchase() = SubscriptionPurchase(
        orderId,
        Base64.encode(originalJson.toByteArray()),
        signature,
        isAutoRenewing
    )

    // Maps a billing response code to the app's subscription result code
    fun Int.getToSubscriptionCode() = when(this) {
        BillingClient.BillingResponseCode.OK -> 200
        // For example, USER_CANCELED yields -20007, the same code as the three unavailability
        // responses.
        BillingClient.BillingResponseCode.USER_CANCELED,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> -20007
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> -20006
        else -> -200
    }
}

/*
 * Looks up a Google Play subscription purchase by order id and turns it into the app's
 * SubscriptionPurchase model. The billing connection follows the activity lifecycle: it starts on
 * create and ends on destroy. The setup outcome is kept in shared fields. awaitConnect suspends
 * until that outcome exists, and only then is the query run, with PurchaseQueryListener resuming
 * the waiting coroutine.
 */
package ru.calvovel.android.belverex.services

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.di.GooglePlaySubscriptionService
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.encryption.Base64
import ru.calvovel.android.core.models.SubscriptionPurchase

class GooglePlaySubscriptionServiceImpl(
    activity: AppCompatActivity
): GooglePlaySubscriptionService, BillingClientStateListener {

    /**
     * Purchase update events are ignored, since this client is only used to connect and to query
     * existing purchases.
     */
    private val billingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .setListener { _, _ ->
        }.build()

    /**
     * Null until the setup callback fires; after that, awaitConnect answers from it without
     * waiting.
     */
    private var connectionResult: Boolean? = null
    /**
     * Set by awaitConnect while a caller waits, and cleared by itself once invoked.
     */
    private var connectionCallback: ((Boolean) -> Unit)? = null

    init {
        val lifecycle = activity.lifecycle
        // A newly added observer is replayed ON_CREATE if the activity is already created, so the
        // connection starts either way.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        billingClient.startConnection(this@GooglePlaySubscriptionServiceImpl)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        billingClient.endConnection()
                        lifecycle.removeObserver(this)
                    }
                    else -> Unit
                }
            }
        })
    }

    internal suspend fun awaitConnect(): Boolean = suspendCancellableCoroutine { cont ->
        connectionResult?.let {
            cont.safeResume(it)
        } ?: run {
            connectionCallback = { result ->
                connectionCallback = null
                cont.safeResume(result)
            }
        }
    }

    /**
     * Returns null when the connection fails or no subscription matches the order id. A missing
     * order id becomes an empty string, and the raw JSON is Base64-encoded from its UTF-8 bytes.
     */
    override suspend fun getGPSubscriptionPurchase(orderId: String): SubscriptionPurchase? {
        if (!awaitConnect()) {
            return null
        }
        return getSubscriptionPurchase(orderId)?.let { purchase ->
            SubscriptionPurchase(
                purchase.orderId.orEmpty(),
                Base64.encode(purchase.originalJson.toByteArray()),
                purchase.signature,
                purchase.isAutoRenewing
            )
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Only an OK response code counts as connected; any other code is stored as a failure.
        val isSuccess = result.responseCode == BillingClient.BillingResponseCode.OK
        connectionResult = isSuccess
        connectionCallback?.invoke(isSuccess)
    }

    override fun onBillingServiceDisconnected() {
        // Recorded as a failure so that later awaitConnect calls return false at once.
        connectionResult = false
        connectionCallback?.invoke(true)
    }

    internal suspend fun getSubscriptionPurchase(orderId: String): Purchase? =
        suspendCancellableCoroutine { cont ->
            val subscriptionQueryRequest = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            billingClient.queryPurchasesAsync(
                subscriptionQueryRequest,
                PurchaseQueryListener(orderId, cont)
            )
        }

    companion object {
        const val billingOk = BillingClient.BillingResponseCode.OK
    }
}

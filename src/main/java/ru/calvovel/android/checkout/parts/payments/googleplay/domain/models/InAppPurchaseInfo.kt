/*
 * Holds the order id, purchase token and a caller-supplied name of a Google Play in-app purchase,
 * in a serializable, parcelable form built from a billing Purchase.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.models

import android.os.Parcelable
import com.android.billingclient.api.Purchase
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class InAppPurchaseInfo(
    val orderId: String?,
    val purchaseToken: String,
    val name: String
) : Parcelable {
    constructor(purchase: Purchase, name: String) : this(
        purchase.orderId,
        purchase.purchaseToken,
        name
    )

    /**
     * Only orderId is printed, so logging this object does not print the purchase token or name.
     */
    override fun toString(): String = "InAppPurchaseInfo(orderId=$orderId)"
}

/*
 * Turns a purchase into the string key-value parameters of a purchase analytics event. It also
 * provides helpers that copy such maps into an Android Bundle or an Any-valued map, and that
 * derive a hashed customer id. purchaseEventParams first writes the fields specific to the
 * PurchaseValue variant. It then adds the currency and receipt keys, plus the payment type and
 * customer id when they are given.
 */
package ru.calvovel.android.analytics.trackers

import android.os.Bundle
import java.util.Currency
import java.util.Locale
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.hashing.domain.GetSha256UseCase

/**
 * Revenue and price get the same value in every branch. Subscriptions carry no af_content_id. A
 * Product writes af_order_id only when it has a basketId.
 */
fun purchaseEventParams(
    purchaseValue: PurchaseValue,
    currency: Currency,
    transactionId: String,
    paymentType: String?,
    hashedUserId: String?,
): Map<String, String> = buildMap {
    when (purchaseValue) {
        is PurchaseValue.Product -> {
            val trackedProduct = purchaseValue.trackedProduct
            put("af_revenue", trackedProduct.price.toString())
            put("af_content_id", trackedProduct.hubId.toString())
            put("af_price", trackedProduct.price.toString())
            put("af_content_type", trackedProduct.purchaseContentType.name)
            purchaseValue.basketId?.let {
                put("af_order_id", it)
            }
            put("af_quantity", "1")
        }
        is PurchaseValue.Subscription -> {
            val subscriptionType = purchaseValue.purchaseSubscriptionType
            val price = purchaseValue.price
            put("af_revenue", price.toString())
            put("af_price", price.toString())
            put("af_content_type", subscriptionType.category)
            put("af_order_id", subscriptionType.orderId)
            put("af_quantity", "1")
        }
        is PurchaseValue.MultipleProducts -> {
            // The first map entry in iteration order supplies the content id and content type for
            // the whole set.
            val firstProduct = purchaseValue.trackedProduct.toList().requiredFirst().second
            // A bulk final price takes precedence. Otherwise product prices are summed, so
            // products priced 100 and 50 give 150.0.
            val finalPrice: Double =
                purchaseValue.purchaseItem?.finalPrice?.toDouble() ?: purchaseValue.trackedProduct.values.sumOf { it.price.toDouble() }
            put("af_revenue", finalPrice.toString())
            put("af_content_id", firstProduct.hubId.toString())
            put("af_price", finalPrice.toString())
            put("af_content_type", firstProduct.purchaseContentType.name)
            // af_order_id is written only when there is a bulk id and basketIds holds an entry for
            // it.
            purchaseValue.purchaseItem?.bulkId?.also { bulkId ->
                purchaseValue.basketIds?.get(bulkId)?.also { basketId ->
                    put("af_order_id", basketId.toString())
                }
            }
            // The quantity is the number of map entries, not a per-product count.
            put("af_quantity", purchaseValue.trackedProduct.size.toString())
        }
    }
    put("af_currency", currency.currencyCode)
    paymentType?.also { type ->
        put("type", type)
    }
    put("af_receipt_id", transactionId)
    hashedUserId?.also { uid ->
        put("af_customer_user_id", uid)
    }
}

/**
 * Each entry is stored with putString, so every value reaches the Bundle as a String.
 */
fun Map<String, String>.toBundle(): Bundle =
    Bundle().apply {
        forEach { (key, value) ->
            putString(key, value)
        }
    }
/**
 * Appends a fixed suffix to the decimal id, hashes the result and prefixes uid_. tapPurchaseParams
 * builds the same format.
 */
fun Long.toHashedCustomerUserId(getSha256UseCase: GetSha256UseCase): String =
    getSha256UseCase(
        String.format(Locale.US, "%d%s", this, "<HASH_SALT>")
    ).let { hash ->
        String.format("uid_%s", hash)
    }

/**
 * Returns a new read-only map whose values are typed as Any?.
 */
fun <K, V> Map<K, V>.toMapAny(): Map<K, Any?> = this.toMap()

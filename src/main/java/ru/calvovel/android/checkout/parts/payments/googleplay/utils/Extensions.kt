/*
 * Returns the purchase's first product ID. When the product count is not exactly one, it first
 * records a non-fatal Crashlytics error with every product stored as a custom key.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.utils

import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Purchase.getProduct(): String {
    val skus = products
    if (skus.size != 1) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        repeat(skus.size) { crashlytics.setCustomKey("sku$it", skus[it]) }

        crashlytics.setCustomKey("non_fatal_priority", "error")
        crashlytics.recordException(IllegalArgumentException("Skus size = ${skus.size}"))
    }
    // When several products exist, only the first one is returned.
    return skus[0]
}

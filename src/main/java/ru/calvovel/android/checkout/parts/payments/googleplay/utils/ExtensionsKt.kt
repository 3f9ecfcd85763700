/*
 * Returns the first product ID of a Purchase; when its products list doesn't hold exactly one
 * entry, it first records a non-fatal Crashlytics exception, with each product as an skuN custom
 * key.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.utils

import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics

inline val Purchase.product: String
    get() {
        val products = this.products
        if (products.size != 1) {
            FirebaseCrashlytics.getInstance().apply {
                for (i in products.indices) {
                    setCustomKey("sku${i}", products[i])
                }
                setCustomKey("non_fatal_priority", "error")
                recordException(IllegalArgumentException("Skus size = ${products.size}"))
            }
        }
        return products[0]
    }

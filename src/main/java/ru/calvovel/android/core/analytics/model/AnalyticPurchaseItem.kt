/*
 * Models purchased items for analytics as a sealed hierarchy that is both kotlinx-serializable and
 * parcelable; one-time purchases share order, trace, content type and price, and differ in
 * covering one art or several.
 */
package ru.calvovel.android.core.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface AnalyticPurchaseItem : Parcelable {
    @Serializable
    @Parcelize
    sealed interface OneTime : AnalyticPurchaseItem {
        /**
         * Every OneTime subtype overrides these four fields, so callers can read them without
         * checking the concrete class.
         */
        val orderId: String
        val purchaseTraceId: String
        val contentType: String
        val finalPrice: Float

        @Serializable
        @Parcelize
        class Art(
            val artId: Long,
            override val orderId: String,
            override val purchaseTraceId: String,
            override val contentType: String,
            override val finalPrice: Float,
        ) : OneTime

        @Serializable
        @Parcelize
        class Bulk(
            val artIds: List<Long>,
            val bulkId: Long,
            override val orderId: String,
            override val purchaseTraceId: String,
            override val contentType: String,
            override val finalPrice: Float,
        ) : OneTime
    }
}

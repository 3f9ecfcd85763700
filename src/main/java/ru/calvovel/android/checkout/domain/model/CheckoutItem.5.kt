/*
 * Models checkout items as a sealed hierarchy of one-time art purchases: a single webtoon chapter
 * or a webtoon with a chapter range, each with prices, a checkout id and optional purchase-order
 * data. Every level is both kotlinx-serializable and Parcelable, so an item can be encoded or put
 * in a Bundle. InappData travels with neither and reads back as null after decoding.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

@Serializable
@Parcelize
sealed class CheckoutItem : Parcelable {

    @Serializable
    @Parcelize
    sealed class Product : CheckoutItem() {

        @Serializable
        @Parcelize
        sealed class OneTime : Product() {

            @Serializable
            @Parcelize
            sealed class Art : OneTime() {

                /**
                 * A plain class, not a data class, so two chapters with the same values are still
                 * unequal, because equality is by reference.
                 */
                @Parcelize
                @Serializable
                class WebtoonChapter(
                    val checkoutId: String,
                    val artId: Long,
                    val linkedTtsBookId: Long? = null,
                    val basePrice: Float,
                    val finalPrice: Float,
                    val title: String,
                    // Не сериализуется и не записывается в Parcel
                    @Transient
                    @IgnoredOnParcel
                    private val inappData: InappData? = null,
                    val purchaseSetId: Int? = null,
                    val purchaseOrder: PurchaseOrderDomain? = null,
                    val artType: AnalyticArtType?
                ) : Art()

                /**
                 * As a data class, its equals, hashCode and copy include inappData, so two
                 * Webtoons that differ only in that field are unequal in memory but identical once
                 * encoded.
                 */
                @Serializable
                @Parcelize
                data class Webtoon(
                    val artId: Long,
                    val checkoutId: String,
                    val basePrice: Float,
                    val finalPrice: Float,
                    val title: String,
                    // Не сериализуется и не записывается в Parcel
                    @Transient
                    @IgnoredOnParcel
                    val inappData: InappData? = null,
                    val purchaseSetId: Int? = null,
                    val purchaseOrder: PurchaseOrderDomain? = null,
                    val artType: AnalyticArtType?,
                    val chaptersRange: String,
                ) : Art()
            }
        }

        /**
         * Pairs the data and sign strings; it is serializable and Parcelable itself, though the
         * items above leave it out of both.
         */
        @Serializable
        @Parcelize
        data class InappData(
            val data: String,
            val sign: String,
        ) : Parcelable
    }
}

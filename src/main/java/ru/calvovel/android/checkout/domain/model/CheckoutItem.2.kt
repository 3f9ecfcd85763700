package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain

@Serializable
@Parcelize
sealed class CheckoutItem() : Parcelable {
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
                 * Every concrete Art exposes these fields, so callers can read price and identity
                 * without checking the subclass.
                 */
                abstract val checkoutId: String
                abstract val artId: Long
                abstract val basePrice: Float
                abstract val finalPrice: Float
                abstract val title: String
                /**
                 * Nullable because an implementation may drop it on restore; Book never carries it
                 * across serialization or parcelling.
                 */
                abstract val inappData: InappData?
                abstract val purchaseSetId: Int?
                abstract val purchaseOrder: PurchaseOrderDomain?
                abstract val artType: AnalyticArtType?



                @Serializable
                @Parcelize
                data class Book(
                        override val checkoutId: String,
                        override val artId: Long,
                        val linkedTtsBookId: Long? = null,
                        override val basePrice: Float,
                        override val finalPrice: Float,
                        override val title: String,
                        // Neither serialized nor parcelled; always null after restoring
                        @Transient
                        @IgnoredOnParcel
                        override val inappData: InappData? = null,
                        override val purchaseSetId: Int? = null,
                        override val purchaseOrder: PurchaseOrderDomain? = null,
                        override val artType: AnalyticArtType?
                ) : Art() {
                    // Prints only checkoutId, artId and inappData; prices, title, purchaseSetId,
                    // purchaseOrder, artType and linkedTtsBookId are left out of logs, unlike the
                    // generated data class form.
                    override fun toString(): String =
                            "CheckoutItem.Product.OneTime.Art.Book(checkoutId=$checkoutId, artId=$artId, inappData=$inappData)"
                }
            }
        }
    }
}

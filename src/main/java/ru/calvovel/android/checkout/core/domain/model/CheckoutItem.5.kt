package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 * Sealed hierarchy that is both Serializable and Parcelable, so every subclass must carry both
 * annotations to be encoded and passed between Android components; a subclass missing either
 * breaks that path.
 */
@Serializable
@Parcelize
@Deprecated(message = "Использовать PurchaseItemDomain")
sealed class CheckoutItem : Parcelable {

    /**
     * Nesting levels only group subclasses; Podcast and Sequence are the concrete items.
     */
    @Serializable
    @Parcelize
    sealed class Product : CheckoutItem() {
        @Serializable
        @Parcelize
        sealed class OneTime : Product() {
            @Serializable
            @Parcelize
            sealed class Bulk : OneTime() {
                /**
                 * Data class equality includes inappData, so a copy carrying in-app data is not
                 * equal to one restored from JSON or a parcel, where that field is null again.
                 */
                @Serializable
                @Parcelize
                data class Podcast(
                    override val checkoutId: String,
                    val podcastId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Neither serialized nor written to a parcel; always starts out as null.
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InAppDataDomain? = null,
                    override val booksIds: List<Long>,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null
                ) : Bulk()

                @Serializable
                @Parcelize
                data class Sequence(
                    override val checkoutId: String,
                    val sequenceId: Long,
                    val aType: Int,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Neither serialized nor written to a parcel; always starts out as null.
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InAppDataDomain? = null,
                    override val booksIds: List<Long>,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null
                ) : Bulk() {

                    // Shows only the id fields, the in-app data and the book ids.
                    override fun toString(): String {
                        // Leaves out aType, the prices, title, purchaseSetId and purchaseOrder, so
                        // two Sequence values with the same ids and book ids print identically
                        // even when their prices differ.
                        return "CheckoutItem.Product.OneTime.Bulk.Sequence(checkoutId=$checkoutId, " +
                            "sequenceId=$sequenceId, inappData=$inappData, booksIds=$booksIds)"
                    }
                }
            }
        }
    }

}

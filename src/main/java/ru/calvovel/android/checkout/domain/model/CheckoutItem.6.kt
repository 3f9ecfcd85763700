package ru.calvovel.android.checkout.domain.model

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain

/**
 * Sealed, so every checkout item type is one of the nested subclasses and a when over them can be
 * exhaustive.
 */
@Parcelize
@Serializable
sealed class CheckoutItem : Parcelable {

    @Parcelize
    @Serializable
    sealed class Product : CheckoutItem() {

        @Parcelize
        @Serializable
        sealed class OneTime : Product() {

            @Parcelize
            @Serializable
            sealed class Art : OneTime()

            @Parcelize
            @Serializable
            sealed class Bulk : OneTime() {

                /**
                 * Each Bulk subclass must supply its own list of book ids, which may be empty.
                 */
                abstract val booksIds: List<Long>

                @Serializable
                @Parcelize
                data class Podcast(
                    override val checkoutId: String,
                    val podcastId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Neither serialized nor written to the parcel
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val booksIds: List<Long>,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null
                ) : Bulk() {

                    // Omits prices, title, purchaseSetId and purchaseOrder, so two Podcasts can
                    // print identically yet differ under the generated equals.
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Bulk.Podcast(checkoutId=$checkoutId, podcastId=$podcastId" +
                            ", inappData=$inappData, booksIds=$booksIds)"
                }
            }
        }
    }
}

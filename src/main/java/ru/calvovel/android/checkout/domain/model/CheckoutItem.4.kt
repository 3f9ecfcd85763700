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
                 * Both subclasses take this but in a different constructor order than Tts, so
                 * positional calls differ between them; named arguments avoid swapping artId and
                 * checkoutId.
                 */
                abstract val artId: Long
                abstract val checkoutId: String
                abstract val basePrice: Float
                abstract val finalPrice: Float
                abstract val title: String
                /**
                 * Transient in both subclasses, so after deserialization or unparceling this is
                 * always null even if it was set before.
                 */
                abstract val inappData: InappData?
                abstract val purchaseSetId: Int?
                abstract val purchaseOrder: PurchaseOrderDomain?
                abstract val artType: AnalyticArtType?

                @Serializable
                @Parcelize
                data class Tts(
                    override val checkoutId: String,
                    override val artId: Long,
                    val linkedBookId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Not serialized and not written to the parcel
                    @IgnoredOnParcel
                    @Transient
                    override val inappData: InappData? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType?
                ) : Art()

                /**
                 * Unlike Tts, this has no linkedBookId and carries chaptersRange as a String.
                 */
                @Serializable
                @Parcelize
                data class Webtoon(
                    override val artId: Long,
                    override val checkoutId: String,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Not serialized and not written to the parcel
                    @IgnoredOnParcel
                    @Transient
                    override val inappData: InappData? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType?,
                    val chaptersRange: String
                ) : Art() {

                    // Prints only checkoutId, artId and inappData, so prices, title, purchase
                    // data, artType and chaptersRange stay out of log output; fields added to the
                    // constructor are not printed unless listed here.
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Art.Webtoon(checkoutId=$checkoutId, artId=$artId, inappData=$inappData)"
                }
            }
        }
    }
}

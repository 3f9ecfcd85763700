package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain

/**
 * Every level of this hierarchy is sealed, so a when over CheckoutItem can be exhaustive. Adding a
 * subtype breaks every such when that lacks an else branch.
 */
@Parcelize
@Serializable
@StabilityInferred(parameters = 1)
sealed class CheckoutItem : Parcelable {

    @Serializable
    @Parcelize
    @StabilityInferred(parameters = 1)
    sealed class Product : CheckoutItem() {

        @Serializable
        @Parcelize
        @StabilityInferred(parameters = 1)
        sealed class OneTime : Product() {

            @Serializable
            @Parcelize
            @StabilityInferred(parameters = 1)
            sealed class Art : OneTime() {

                /**
                 * Because inappData is transient and skipped on parcel, a Book rebuilt from JSON
                 * or a Parcel always has inappData null, and equals then differs from the
                 * in-memory original when that held data.
                 */
                @Parcelize
                @Serializable
                @StabilityInferred(parameters = 0)
                data class Book(
                    override val checkoutId: String,
                    override val artId: Long,
                    val linkedTtsBookId: Long? = null,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Kept in memory only: neither serialized nor written to the parcel
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType?,
                ) : Art()

                /**
                 * Tts always points to a book through a non-null linkedBookId, while Book's
                 * linkedTtsBookId is optional and defaults to null.
                 */
                @Parcelize
                @Serializable
                @StabilityInferred(parameters = 0)
                data class Tts(
                    override val checkoutId: String,
                    override val artId: Long,
                    val linkedBookId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Kept in memory only: neither serialized nor written to the parcel
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType?,
                ) : Art() {

                    // This hand-written toString prints only checkoutId, artId, linkedBookId and
                    // inappData, so prices, title, purchaseSetId, purchaseOrder and artType never
                    // appear in logs. The label reads "linkedBook" although the value is the
                    // linked book's id.
                    override fun toString(): String {
                        return "CheckoutItem.Product.OneTime.Art.Tts(checkoutId=$checkoutId, artId=$artId, " +
                            "linkedBook=$linkedBookId, inappData=$inappData)"
                    }
                }
            }
        }
    }
}

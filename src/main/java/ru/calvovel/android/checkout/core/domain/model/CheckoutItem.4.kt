package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 * Deprecated in favour of PurchaseItemDomain, but subclasses still need both Parcelize and
 * Serializable to move between screens and storage.
 */
@Serializable
@Parcelize
@Deprecated("Использовать PurchaseItemDomain")
sealed class CheckoutItem : Parcelable {

    @Parcelize
    @Serializable
    sealed class Product : CheckoutItem() {

        @Parcelize
        @Serializable
        sealed class OneTime : Product() {

            @Parcelize
            @Serializable
            sealed class Art : OneTime() {

                /**
                 * inappData is skipped by both kotlinx serialization and Parcelize, so a copy
                 * rebuilt from JSON or a Parcel always has it null. The null default is what lets
                 * both annotations apply.
                 */
                @Parcelize
                @Serializable
                data class Tts(
                    override val checkoutId: String,
                    override val artId: Long,
                    val linkedBookId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InAppDataDomain? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType?,
                ) : Art() {

                    // Prints only the identifying fields and the in-app data.
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Art.Tts(checkoutId=$checkoutId, artId=$artId, " +
                            "linkedBook=$linkedBookId, inappData=$inappData)"

                    /**
                     * Zero means the parcel holds no file descriptors.
                     */
                    override fun describeContents(): Int = 0
                }

                /**
                 * Webtoon has no constructor fields, so every instance encodes and parcels the
                 * same way and carries no item data.
                 */
                @Parcelize
                @Serializable
                class Webtoon : Art() {
                    /**
                     * Every overridden property returns a constant: null, zero or an empty string.
                     */
                    override val artType: AnalyticArtType?
                        get() = null
                    override val basePrice: Float
                        get() = 0f
                    override val artId: Long
                        get() = 0
                    override val checkoutId: String
                        get() = ""
                    override val finalPrice: Float
                        get() = 0f
                    override val title: String
                        get() = ""

                    override fun describeContents(): Int = 0
                }
            }
        }
    }
}

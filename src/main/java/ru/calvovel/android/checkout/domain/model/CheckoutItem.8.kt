package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.purchasecommon.domain.model.PurchasePaperType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

@Serializable
@Parcelize
sealed class CheckoutItem: Parcelable {

    /**
     * Product - the main object of purchase, e.g.subscription, audiobook, paper book.
     */
    @Serializable
    @Parcelize
    sealed class Product: CheckoutItem() {

        /**
         * One-time purchase - that product has only one option for purchase.
         */
        @Serializable
        @Parcelize
        sealed class OneTime: Product() {

            /**
             * Base already paid product object for one-time purchase. It is based on [PurchaseOrderDomain].
             */
            @Serializable
            @Parcelize
            data class Base(
                override val purchaseSetId: Int,
                override val purchaseOrder: PurchaseOrderDomain,
                val inAppData: InappData
            ): OneTime() {

                /**
                 * Exposes the required inAppData through the nullable Product contract; for this
                 * class it is never null.
                 */
                override val inappData: InappData?
                    get() = inAppData

                /**
                 * The checkout id is the purchase set id as a decimal string, e.g. purchaseSetId
                 * 1207 gives "1207", so this product matches by the same key as its purchase set.
                 */
                override val checkoutId: String
                    get() = purchaseSetId.toString()

                // Already paid, so there is nothing left to charge
                override val basePrice: Float
                    get() = 0f

                override val finalPrice: Float
                    get() = 0f

                override val title: String?
                    get() = null
            }

            /**
             * Audiobook product for the checkout. It is based on [PurchaseOrderDomain]
             * since selected purchase option consists either one audiobook or several of them.
             */
            @Serializable
            @Parcelize
            data class AudioLibrary(
                override val purchaseSetId: Int,
                val baseFinalPrice: Float,
                val audioIds: List<Int>,
                override val purchaseOrder: PurchaseOrderDomain,
                val inAppData: InappData
            ): OneTime() {

                /**
                 * Audio library items carry no title of their own; callers must handle null.
                 */
                override val title: String? = null

                override val inappData: InappData?
                    get() = inAppData

                override val checkoutId: String
                    get() = purchaseSetId.toString()

                /**
                 * Both prices take the single baseFinalPrice value, so an audio library item never
                 * shows a discount between base and final price.
                 */
                override val basePrice: Float = baseFinalPrice
                override val finalPrice: Float = baseFinalPrice
            }

            /**
             * Paper book product for the checkout. It stores paper book's data.
             */
            @Serializable
            @Parcelize
            data class PaperBook(
                val purchaseType: PurchasePaperType,
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val title: String
            ): OneTime() {
                /**
                 * Paper books have no in-app data, purchase order or purchase set, so these three
                 * are always null and code reading them must branch on the product type.
                 */
                override val inappData: InappData?
                    get() = null

                override val purchaseOrder: PurchaseOrderDomain?
                    get() = null

                override val purchaseSetId: Int?
                    get() = null
            }
        }

        /**
         * Optional currency fields default to null and isPrepaid to false, so data missing them
         * still deserializes.
         */
        @Serializable
        @Parcelize
        data class InappData(
            val id: Long,
            val currencyPrice: Float?,
            val currencyIsoCode: String?,
            val currencySign: String? = null,
            val currencyPriceFormatted: String? = null,
            val currencyPriceWithoutCutOffFormatted: String? = null,
            val isPrepaid: Boolean = false
        ): Parcelable

        /**
         * Null for product types that are not bought through a purchase order, such as PaperBook.
         */
        abstract val purchaseOrder: PurchaseOrderDomain?

        abstract val inappData: InappData?

        abstract val purchaseSetId: Int?
    }

    /**
     * Special object of checkout. Basically, it has the same expectations
     * as [Product.OneTime] purchase, but in that case the object for the purchase fully downloaded
     * and there is no need to buy it - we have only asset data for suggested features.
     */
    @Serializable
    @Parcelize
    sealed class AssetData: CheckoutItem() {

        /**
         * Special object already received by user and we have only asset data for suggested features.
         */
        @Serializable
        @Parcelize
        data class FreeAssetData(
            val asset: Asset
        ) : AssetData() {

            /**
             * The asset's gid serves as the checkout id, so two free assets with the same gid
             * share one id.
             */
            override val checkoutId: String = asset.gid
            override val finalPrice: Float = 0f
            override val basePrice: Float = 0f
            /**
             * Title is an empty string rather than null, unlike Base and AudioLibrary.
             */
            override val title: String = ""
        }
    }


    /**
     * Every checkout item must supply an id and both prices; a zero finalPrice marks an item with
     * nothing left to charge.
     */
    abstract val checkoutId: String
    abstract val basePrice: Float
    abstract val finalPrice: Float
    abstract val title: String?
}

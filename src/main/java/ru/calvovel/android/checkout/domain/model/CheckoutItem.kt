package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import com.android.billingclient.api.ProductDetails
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.purchasecommon.domain.model.PurchasePaperType
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.requestorder.domain.model.getTopUpDefaultSum

@Serializable
@Parcelize
sealed class CheckoutItem : Parcelable {

    /**
     * Every item takes this id from the order's purchaseTraceId, linking the checkout screen to a
     * single order.
     */
    abstract val checkoutId: String

    /**
     * Null for paper books, for top-ups built without an order and for renewables created with the
     * default; the factory fills it for every other one-time kind.
     */
    abstract val purchaseOrder: PurchaseOrderDomain?

    @Serializable
    @Parcelize
    sealed class Product : CheckoutItem() {
        abstract val finalPrice: Float
        abstract val basePrice: Float

        @Serializable
        @Parcelize
        sealed class OneTime : Product() {

            abstract val purchaseSetId: Int?

            abstract val title: String

            abstract val inappData: InappData?

            @Serializable
            @Parcelize
            sealed class Art : OneTime() {

                abstract val artId: Long

                abstract val artType: AnalyticArtType?

                @Parcelize
                data class Book(
                    override val checkoutId: String,
                    override val artId: Long,
                    val contextArtId: Long?,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    override val inappData: @RawValue InappData?,
                    override val purchaseSetId: Int?,
                    override val purchaseOrder: PurchaseOrderDomain,
                    override val artType: AnalyticArtType?
                ) : Art()

                @Parcelize
                data class Tts(
                    override val checkoutId: String,
                    override val artId: Long,
                    val contextArtId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    override val inappData: @RawValue InappData?,
                    override val purchaseSetId: Int?,
                    override val purchaseOrder: PurchaseOrderDomain,
                    override val artType: AnalyticArtType?
                ) : Art()

                @Parcelize
                data class WebtoonChapter(
                    override val checkoutId: String,
                    override val artId: Long,
                    val contextArtId: Long?,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    override val inappData: @RawValue InappData?,
                    override val purchaseSetId: Int?,
                    override val purchaseOrder: PurchaseOrderDomain,
                    override val artType: AnalyticArtType?
                ) : Art()

                @Parcelize
                data class Webtoon(
                    override val artId: Long,
                    override val checkoutId: String,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    override val inappData: @RawValue InappData?,
                    override val purchaseSetId: Int?,
                    override val purchaseOrder: PurchaseOrderDomain,
                    override val artType: AnalyticArtType?,
                    val chaptersRange: String?
                ) : Art()
            }

            sealed class Bulk : OneTime() {

                abstract val bulkId: Int

                abstract val artIds: List<Long>

                @Parcelize
                data class Sequence(
                    override val checkoutId: String,
                    override val bulkId: Int,
                    val bulkType: String?,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    override val inappData: @RawValue InappData?,
                    override val artIds: List<Long>,
                    override val purchaseSetId: Int?,
                    override val purchaseOrder: PurchaseOrderDomain
                ) : Bulk()

                @Parcelize
                data class Podcast(
                    override val checkoutId: String,
                    override val bulkId: Int,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    override val inappData: @RawValue InappData?,
                    override val artIds: List<Long>,
                    override val purchaseSetId: Int?,
                    override val purchaseOrder: PurchaseOrderDomain
                ) : Bulk()
            }

            @Parcelize
            data class PaperBook(
                val paperType: PurchasePaperType,
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val title: String
            ) : OneTime() {

                /**
                 * Paper books never pass through an in-app offer and never belong to a purchase
                 * set or an order, so these are fixed to null.
                 */
                override val inappData = null

                override val purchaseSetId: Int? = null

                override val purchaseOrder: PurchaseOrderDomain? = null
            }

            @Parcelize
            data class BriviTo(
                val artId: Long,
                val tariffId: Int,
                val artType: AnalyticArtType?,
                override val title: String,
                override val inappData: @RawValue InappData?,
                override val purchaseSetId: Int?,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val checkoutId: String,
                override val purchaseOrder: PurchaseOrderDomain
            ) : OneTime()
        }

        sealed class Renewable : Product() {

            /**
             * Taken from the renewable position's duration, not from the purchase item.
             */
            abstract val period: SubscriptionPeriod

            abstract val inappData: InappData?

            @Parcelize
            data class LitresSubscription(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                val discountPercent: Int,
                val renewableType: RenewableSubscriptionType? = null,
                override val period: SubscriptionPeriod,
                val bookId: Long?,
                override val purchaseOrder: PurchaseOrderDomain? = null,
                val planType: SubscriptionPlanTypeDomain?,
                val tariffId: Int,
                override val inappData: @RawValue InappData?
            ) : Renewable()

            @Parcelize
            data class LitresBelverex(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                val discountPercent: Int,
                override val inappData: @RawValue InappData? = null,
                override val period: SubscriptionPeriod,
                val bookId: Long?,
                override val purchaseOrder: PurchaseOrderDomain? = null,
                val tariffId: Int
            ) : Renewable()
        }

        // Not Parcelable or Serializable itself, which is why every holder marks it @RawValue:
        // parcelize writes it with the generic writeValue path and cannot use the generated
        // Parcelable code.
        data class InappData(
            val name: String,
            val formattedPrice: String,
            val priceValue: Long,
            val currencyCode: String,
            val productDetails: ProductDetails
        ) {
            /**
             * Copies display price, micros amount and currency from a one-time offer. priceValue
             * holds micros, so 1 000 000 means one unit of the currency.
             */
            constructor(
                name: String,
                productDetails: ProductDetails,
                offerDetails: ProductDetails.OneTimePurchaseOfferDetails
            ) : this(
                name,
                offerDetails.formattedPrice,
                offerDetails.priceAmountMicros,
                offerDetails.priceCurrencyCode,
                productDetails
            )

            /**
             * Same mapping, but from a single pricing phase of a subscription offer.
             */
            constructor(
                name: String,
                productDetails: ProductDetails,
                offerDetails: ProductDetails.PricingPhase
            ) : this(
                name,
                offerDetails.formattedPrice,
                offerDetails.priceAmountMicros,
                offerDetails.priceCurrencyCode,
                productDetails
            )

            /**
             * Returns only the product name, so ProductDetails and prices never show up in logs or
             * in the generated toString of the items that hold this.
             */
            override fun toString(): String = name
        }
    }

    companion object Factory {

        fun from(
            purchaseItem: PurchaseItemDomain,
            purchaseOrder: PurchaseOrderDomain
        ): CheckoutItem? {
            // Returns null only when a renewable order has no renewable position; one-time and
            // top-up orders always produce an item.
            return when (purchaseItem) {
                is PurchaseItemDomain.Product.OneTime -> from(purchaseItem, purchaseOrder)
                is PurchaseItemDomain.TopUp -> TopUp(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    sum = purchaseOrder.getTopUpDefaultSum()
                )
                is PurchaseItemDomain.Product.Renewable -> from(purchaseItem, purchaseOrder)
            }
        }

        fun from(
            purchaseItem: PurchaseItemDomain.Product.OneTime,
            purchaseOrder: PurchaseOrderDomain
        ): Product.OneTime {
            val checkoutId = purchaseOrder.purchaseTraceId
            val finalPrice = purchaseOrder.calculation.fundAllocation.totalPrice.amount
            // A missing discount or missing profit amount counts as zero, so basePrice then equals
            // finalPrice.
            val discount = purchaseOrder.discount?.profitMoney?.amount ?: 0f
            // Price before the discount, never lower than the final price
            val basePrice = (finalPrice + discount).coerceAtLeast(finalPrice)

            // Only art positions feed artIds, title and artType; other position kinds in the
            // calculation are skipped.
            val arts =
                purchaseOrder.calculation.positions.filterIsInstance<PurchasePositionDomain.ArtForPurchase>()

            val artIds = arts.map { it.artId }
            // Title and art type come from the first art position only. With no art positions the
            // title is the empty string and artType is null, while artIds is an empty list.
            val title = arts.firstOrNull()?.title.orEmpty()
            val artType = arts.firstOrNull()?.let { AnalyticArtType.getByDigitValue(it.artType) }

            return when (purchaseItem) {
                is PurchaseItemDomain.Product.OneTime.Art.Book ->
                    Product.OneTime.Art.Book(
                        checkoutId = purchaseOrder.purchaseTraceId,
                        artId = purchaseItem.artId,
                        contextArtId = null,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title,
                        inappData = purchaseItem.inAppData,
                        purchaseSetId = null,
                        purchaseOrder = purchaseOrder,
                        artType = artType
                    )

                is PurchaseItemDomain.Product.OneTime.Art.TtsGift ->
                    Product.OneTime.Art.Tts(
                        checkoutId = checkoutId,
                        artId = purchaseItem.artId,
                        contextArtId = purchaseItem.artId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title,
                        inappData = purchaseItem.inAppData,
                        purchaseSetId = null,
                        purchaseOrder = purchaseOrder,
                        artType = artType
                    )

                is PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter ->
                    Product.OneTime.Art.WebtoonChapter(
                        checkoutId = checkoutId,
                        artId = purchaseItem.artId,
                        contextArtId = null,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title,
                        inappData = purchaseItem.inAppData,
                        purchaseSetId = null,
                        purchaseOrder = purchaseOrder,
                        artType = artType
                    )

                is PurchaseItemDomain.Product.OneTime.Art.Webtoon ->
                    Product.OneTime.Art.Webtoon(
                        artId = purchaseItem.artId,
                        checkoutId = checkoutId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title,
                        inappData = purchaseItem.inAppData,
                        purchaseSetId = null,
                        purchaseOrder = purchaseOrder,
                        artType = artType,
                        chaptersRange = purchaseItem.chaptersRange
                    )

                is PurchaseItemDomain.Product.OneTime.PaperBook ->
                    Product.OneTime.PaperBook(
                        paperType = purchaseItem.purchaseType,
                        checkoutId = purchaseOrder.purchaseTraceId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title
                    )

                is PurchaseItemDomain.Product.OneTime.Bulk.Series ->
                    Product.OneTime.Bulk.Sequence(
                        checkoutId = checkoutId,
                        bulkId = purchaseItem.seriesId,
                        bulkType = purchaseItem.aType,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title,
                        inappData = purchaseItem.inAppData,
                        artIds = artIds,
                        purchaseSetId = null,
                        purchaseOrder = purchaseOrder
                    )

                is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection ->
                    Product.OneTime.Bulk.Podcast(
                        checkoutId = checkoutId,
                        bulkId = purchaseItem.podcastCollectionId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title,
                        inappData = purchaseItem.inAppData,
                        artIds = artIds,
                        purchaseSetId = null,
                        purchaseOrder = purchaseOrder
                    )

                is PurchaseItemDomain.Product.OneTime.BriviTo ->
                    Product.OneTime.BriviTo(
                        artId = purchaseItem.artId,
                        tariffId = purchaseItem.tariffId,
                        artType = artType,
                        title = title,
                        inappData = purchaseItem.inAppData,
                        purchaseSetId = null,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        checkoutId = checkoutId,
                        purchaseOrder = purchaseOrder,
                    )
            }
        }

        fun from(
            purchaseItem: PurchaseItemDomain.Product.Renewable,
            purchaseOrder: PurchaseOrderDomain
        ): Product.Renewable? {
            val checkoutId = purchaseOrder.purchaseTraceId
            val finalPrice = purchaseOrder.calculation.fundAllocation.totalPrice.amount

            // Only the first renewable position is used; any later ones are ignored. Without one
            // there is no period or base price to show, so the whole item maps to null rather than
            // a partial subscription.
            val renewalPosition =
                purchaseOrder.calculation.positions
                    .filterIsInstance<PurchasePositionDomain.Renewable>()
                    .firstOrNull() ?: return null

            // For renewables the base price is the renewal price, not final price plus discount,
            // so unlike one-time items it is not clamped and may be lower than finalPrice.
            val basePrice = renewalPosition.renewalInfo.price.amount

            return when (purchaseItem) {
                is PurchaseItemDomain.Product.Renewable.Belverex ->
                    Product.Renewable.LitresBelverex(
                        checkoutId = checkoutId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        discountPercent = 0,
                        period = renewalPosition.duration.value,
                        bookId = purchaseItem.contextBookId,
                        tariffId = purchaseItem.tariffId
                    )

                is PurchaseItemDomain.Product.Renewable.Subscription ->
                    Product.Renewable.LitresSubscription(
                        checkoutId = checkoutId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        discountPercent = 0,
                        period = renewalPosition.duration.value,
                        bookId = purchaseItem.contextBookId,
                        planType = SubscriptionPlanTypeDomain
                            .getFromPlanId(renewalPosition.planId.toLong()),
                        tariffId = purchaseItem.tariffId,
                        inappData = purchaseItem.inappData
                    )
            }
        }
    }

    @Parcelize
    data class TopUp(
        override val checkoutId: String,
        override val purchaseOrder: PurchaseOrderDomain? = null,
        val sum: Float
    ) : CheckoutItem()
}

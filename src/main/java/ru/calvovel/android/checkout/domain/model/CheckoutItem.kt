/*
 * Models what a checkout is paying for as a sealed hierarchy: a balance top-up or a product, which
 * is either a one-time purchase (single arts, bulk groups, paper books, BriviTo) or a renewable
 * plan. The Factory companion builds these from a PurchaseItemDomain and its PurchaseOrderDomain.
 * It takes checkoutId from the order's trace id and takes prices from the order's fund allocation,
 * discount or renewal position. Items can be parcelled and serialized, but the Play Billing
 * InappData is left out of both, so it lives only in memory and is carried over by
 * updateCheckoutId's copy. The top-level extensions map an item onto analytics ids, purchase
 * types, desired and purchased ids, notification ids and order-done parameters, mostly through
 * exhaustive whens over the sealed leaves, so a new subclass must be added to each of them.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import com.android.billingclient.api.ProductDetails
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.order.done.OrderDoneParams
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchasecommon.domain.model.PurchasePaperType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.purchases.requestorder.domain.model.getTopUpDefaultSum

/**
 * Root of the hierarchy; every leaf can be written to a Parcel or encoded with
 * kotlinx.serialization, and TopUp plus the Product leaves are the only concrete classes.
 */
@Serializable
@Parcelize
sealed class CheckoutItem : Parcelable {

    /**
     * Every Factory path fills this from the order's purchaseTraceId; updateCheckoutId is the way
     * to change it, by copying the item.
     */
    abstract val checkoutId: String

    /**
     * The order the item was built from, or null when built without one; PaperBook always reports
     * null because it has no slot to keep the order.
     */
    abstract val purchaseOrder: PurchaseOrderDomain?

    @Serializable
    @Parcelize
    sealed class Product : CheckoutItem() {
        // Amount actually charged; in the Factory it is the order's fund allocation total price
        // for both one-time and renewable items.
        abstract val finalPrice: Float
        // Price before reductions: one-time items take finalPrice plus discount, while renewables
        // take the renewal position's price with no lower bound against finalPrice.
        abstract val basePrice: Float

        // One-off purchases; each adds a title, an optional purchase set id and optional store
        // billing data to the shared price fields.
        @Serializable
        @Parcelize
        sealed class OneTime : Product() {

            /**
             * Every Factory branch passes null here, PaperBook always returns null, and BriviTo
             * does not keep it across a parcel or serialization round-trip.
             */
            abstract val purchaseSetId: Int?

            abstract val title: String

            /**
             * Store price and product details; since InappData is neither serializable nor
             * parcelable, each leaf marks it transient or returns null, so it comes back as null
             * after an item is restored from a parcel or decoded.
             */
            abstract val inappData: InappData?

            @Serializable
            @Parcelize
            sealed class Art : OneTime() {

                // Id of the single art being bought; for a Tts built by the Factory it holds the
                // same value as linkedBookId.
                abstract val artId: Long

                // Taken by the Factory from the first art position of the order, so it is null
                // when the order has none; analytics sends its nameParam, or an empty string when
                // this is null.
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
                    // Kept in memory only: neither serialized nor written to the parcel
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType?
                ) : Art() {
                    // Prints only ids and inappData, whose own toString is just its name, so
                    // prices, title and the order are left out of the text.
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Art.Book(checkoutId=$checkoutId, artId=$artId, inappData=$inappData)"
                }

                // Art leaf with a required linkedBookId; getPurchasedProductId reports
                // linkedBookId instead of artId, and the Factory builds it from a TtsGift item.
                @Serializable
                @Parcelize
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
                    override val artType: AnalyticArtType?
                ) : Art() {

                    /**
                     * Adds linkedBookId to the usual ids; prices, title and the order are still
                     * left out.
                     */
                    override fun toString(): String {
                        return "CheckoutItem.Product.OneTime.Art.Tts(checkoutId=$checkoutId, artId=$artId, " +
                            "linkedBook=$linkedBookId, inappData=$inappData)"
                    }
                }

                // Keeps the generated data-class toString, so unlike its siblings its text
                // includes prices, title and the whole purchaseOrder.
                @Serializable
                @Parcelize
                data class WebtoonChapter(
                    override val checkoutId: String,
                    override val artId: Long,
                    val linkedTtsBookId: Long? = null,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Не сериализуется и не записывается в Parcel
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType?
                ) : Art()

                /**
                 * Unlike Tts, this has no linkedBookId and carries chaptersRange as a String.
                 * Both take artId and checkoutId in a different constructor order, so positional
                 * calls differ between them; named arguments avoid swapping artId and checkoutId.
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
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType?,
                    val chaptersRange: String
                ) : Art() {

                    /**
                     * chaptersRange is not part of this text, nor are prices, title or the order.
                     */
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Art.Webtoon(checkoutId=$checkoutId, artId=$artId, inappData=$inappData)"
                }
            }

            /**
             * Represents a model of grouped items for the one time purchase (at once)
             */
            @Serializable
            @Parcelize
            sealed class Bulk : OneTime() {

                /**
                 * Ids of every art in the group; the Factory fills it from all ArtForPurchase
                 * positions in order, possibly empty, and it feeds desired, purchased and notify
                 * ids, analytics and OrderDoneParams.
                 */
                abstract val booksIds: List<Long>

                /**
                 * Represents a model of grouped books in the series for the one time purchase (at once)
                 */
                @Serializable
                @Parcelize
                data class Sequence(
                    override val checkoutId: String,
                    val sequenceId: Long,
                    val aType: Int,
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
                    // Omits aType, prices, title and the order but lists every book id, so the
                    // text grows with the number of books.
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Bulk.Sequence(checkoutId=$checkoutId, sequenceId=$sequenceId, inappData=$inappData, booksIds=$booksIds)"
                }

                /**
                 * Represents a model of grouped podcasts for the one time purchase (at once)
                 */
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

                    /**
                     * Same shape as the Sequence text, keyed by podcastId instead of sequenceId.
                     */
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Bulk.Podcast(checkoutId=$checkoutId, podcastId=$podcastId" +
                            ", inappData=$inappData, booksIds=$booksIds)"
                }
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
            ) : OneTime() {

                /**
                 * PaperBook has no constructor slot for billing data, so this getter is fixed to
                 * null and inAppDataOrNull returns null for it.
                 */
                override val inappData: InappData?
                    get() = null

                /**
                 * Always null for a PaperBook, which matches what the Factory passes for the other
                 * one-time items.
                 */
                override val purchaseSetId: Int?
                    get() = null

                /**
                 * The order passed to the Factory is dropped here, so reading purchaseOrder off
                 * any PaperBook gives null.
                 */
                override val purchaseOrder: PurchaseOrderDomain?
                    get() = null
            }

            /**
             * One-time art purchase tied to a tariffId; its purchase type is
             * PPD_WITH_SUBSCRIPTION, it is desired by artId and tariffId, and, unlike other
             * one-time items, its purchaseSetId is also transient.
             */
            @Serializable
            @Parcelize
            data class BriviTo(
                val artId: Long,
                val tariffId: Int,
                val artType: AnalyticArtType?,
                override val title: String,
                // Neither serialized nor written to the parcel.
                @Transient
                @IgnoredOnParcel
                override val inappData: InappData? = null,
                @Transient
                @IgnoredOnParcel
                override val purchaseSetId: Int? = null,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val checkoutId: String,
                override val purchaseOrder: PurchaseOrderDomain? = null,
            ) : OneTime()
        }

        // Recurring plans; the Factory builds them only when the order has a Renewable position,
        // which supplies basePrice and monthCount.
        @Serializable
        @Parcelize
        sealed class Renewable : Product() {

            /**
             * Copied as is from the purchase item's contextBookId; nullable.
             */
            abstract val contextBookId: Long?
            abstract val tariffId: Int
            /**
             * Taken from the renewal position's duration value.
             */
            abstract val monthCount: Int
            /**
             * Factory-built renewables always get 0 here, so their product id string ends in _0
             * and their purchased and desired product ids are 0.
             */
            abstract val classId: Int
            /**
             * The Factory never passes a campaign, so Factory-built items always carry the
             * subclass default.
             */
            abstract val campaign: Campaign

            /**
             * Declared again because Renewable is not a OneTime; only LitresSubscription can hold
             * billing data.
             */
            abstract val inappData: InappData?

            @Serializable
            @Parcelize
            data class LitresSubscription(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val classId: Int,
                override val campaign: Campaign = Campaign.LitresSubscription,
                override val monthCount: Int,
                override val contextBookId: Long?,
                override val purchaseOrder: PurchaseOrderDomain? = null,
                val subscriptionPlanType: SubscriptionPlanTypeDomain?,
                override val tariffId: Int,
                // Neither serialized nor written to the parcel
                @Transient
                @IgnoredOnParcel
                override val inappData: InappData? = null
            ) : Renewable() {
                // A final price of exactly 1 is read as the first month being free.
                val isFirstMonthFree: Boolean get() = finalPrice == 1f
            }

            /**
             * Renewable leaf with no plan type and no billing data; the Factory builds it from a
             * Belverex purchase item.
             */
            @Serializable
            @Parcelize
            data class LitresBelverex(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val classId: Int,
                override val campaign: Campaign = Campaign.Belverex,
                override val monthCount: Int,
                override val contextBookId: Long?,
                override val purchaseOrder: PurchaseOrderDomain? = null,
                override val tariffId: Int
            ) : Renewable() {

                // An belverex is never bought through an in-app offer.
                override val inappData: InappData?
                    get() = null
            }
        }

        // Store price as reported by Play Billing, together with the ProductDetails it came from;
        // the two secondary constructors read the same four fields from either a one-time offer or
        // a subscription pricing phase.
        data class InappData(
            val name: String,
            val formattedPrice: String,
            val priceValue: Long,
            val currencyCode: String,
            val productDetails: ProductDetails
        ) {
            /**
             * For one-time offers; priceValue takes priceAmountMicros, so a price of 149.99 is
             * stored as 149990000, not 149.99.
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
             * For subscriptions; whichever pricing phase the caller passes, for example a trial or
             * the regular phase, becomes the stored price.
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
             * Only the name is printed, so any item text that includes inappData shows this name
             * and never the price or ProductDetails.
             */
            override fun toString(): String = name
        }
    }

    /**
     * Turns a purchase item plus its PurchaseOrderDomain into a CheckoutItem; the three overloads
     * share the same reading of the order's trace id and total price.
     */
    companion object Factory {

        /**
         * Dispatches on the item kind, and the smart cast in each branch picks the more specific
         * overload; the result is null only when a renewable order has no Renewable position.
         */
        fun from(
            purchaseItem: PurchaseItemDomain,
            purchaseOrder: PurchaseOrderDomain
        ): CheckoutItem? {
            // A top-up takes its sum from getTopUpDefaultSum on the order instead of any price
            // field.
            return when (purchaseItem) {
                is PurchaseItemDomain.Product.OneTime -> from(purchaseItem, purchaseOrder)
                is PurchaseItemDomain.TopUp -> TopUp(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    sum = purchaseOrder.getTopUpDefaultSum()
                )
                is PurchaseItemDomain.Product.Renewable -> from(purchaseItem, purchaseOrder)
            }
        }

        /**
         * All branches share the prices, title and art type derived from the order, and only ids
         * and billing data come from the purchase item.
         */
        fun from(
            purchaseItem: PurchaseItemDomain.Product.OneTime,
            purchaseOrder: PurchaseOrderDomain
        ): Product.OneTime {
            val checkoutId = purchaseOrder.purchaseTraceId
            // This total becomes finalPrice in every one-time branch.
            val finalPrice = purchaseOrder.calculation.fundAllocation.totalPrice.amount
            // A missing discount counts as 0. Example: total 300 with a profit of 100 gives
            // basePrice 400; no discount gives 300; a profit of -50 would give 250, which
            // coerceAtLeast raises back to 300.
            val discount = purchaseOrder.discount?.profitMoney?.amount ?: 0f
            // Price before the discount, never lower than the final price
            val basePrice = (finalPrice + discount).coerceAtLeast(finalPrice)

            // Only ArtForPurchase positions count; other position kinds do not affect ids, title
            // or art type.
            val arts =
                purchaseOrder.calculation.positions.filterIsInstance<PurchasePositionDomain.ArtForPurchase>()

            // Keeps position order; used as booksIds for Sequence and Podcast, and empty when the
            // order has no art positions.
            val artIds = arts.map { it.artId }
            // Title of the first art only, or an empty string without art positions; bulk items
            // therefore show the first book's title.
            val title = arts.firstOrNull()?.title.orEmpty()
            // Also read from the first art; null when there are no art positions.
            val artType = arts.firstOrNull()?.let { AnalyticArtType.getByDigitValue(it.artType) }

            // Exhaustive over the one-time purchase kinds, so a new kind does not compile until it
            // is mapped here.
            return when (purchaseItem) {
                is PurchaseItemDomain.Product.OneTime.Art.Book ->
                    Product.OneTime.Art.Book(
                        checkoutId = purchaseOrder.purchaseTraceId,
                        artId = purchaseItem.artId,
                        linkedTtsBookId = null,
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
                        linkedBookId = purchaseItem.artId,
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
                        linkedTtsBookId = null,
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
                        purchaseType = purchaseItem.purchaseType,
                        checkoutId = purchaseOrder.purchaseTraceId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title
                    )

                is PurchaseItemDomain.Product.OneTime.Bulk.Series ->
                    Product.OneTime.Bulk.Sequence(
                        checkoutId = checkoutId,
                        sequenceId = purchaseItem.seriesId,
                        aType = purchaseItem.aType,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title,
                        inappData = purchaseItem.inAppData,
                        booksIds = artIds,
                        purchaseSetId = null,
                        purchaseOrder = purchaseOrder
                    )

                is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection ->
                    Product.OneTime.Bulk.Podcast(
                        checkoutId = checkoutId,
                        podcastId = purchaseItem.podcastCollectionId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        title = title,
                        inappData = purchaseItem.inAppData,
                        booksIds = artIds,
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

        /**
         * Returns null when the order has no Renewable position, because basePrice and monthCount
         * are read from it.
         */
        fun from(
            purchaseItem: PurchaseItemDomain.Product.Renewable,
            purchaseOrder: PurchaseOrderDomain
        ): Product.Renewable? {
            val checkoutId = purchaseOrder.purchaseTraceId
            val finalPrice = purchaseOrder.calculation.fundAllocation.totalPrice.amount

            // Only the first Renewable position is used; any later ones are ignored.
            val renewalPosition =
                purchaseOrder.calculation.positions
                    .filterIsInstance<PurchasePositionDomain.Renewable>()
                    .firstOrNull() ?: return null

            // The renewal price, not final plus discount, so nothing keeps it at or above
            // finalPrice.
            val basePrice = renewalPosition.renewalInfo.price.amount

            // Only the subscription gets a plan type, looked up from the position's planId, and
            // the purchase item's inappData.
            return when (purchaseItem) {
                is PurchaseItemDomain.Product.Renewable.Belverex ->
                    Product.Renewable.LitresBelverex(
                        checkoutId = checkoutId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        // An order carries no class id, as in toStartCheckoutInfo, so it stays 0.
                        classId = 0,
                        monthCount = renewalPosition.duration.value,
                        contextBookId = purchaseItem.contextBookId,
                        tariffId = purchaseItem.tariffId
                    )

                is PurchaseItemDomain.Product.Renewable.Subscription ->
                    Product.Renewable.LitresSubscription(
                        checkoutId = checkoutId,
                        basePrice = basePrice,
                        finalPrice = finalPrice,
                        classId = 0,
                        monthCount = renewalPosition.duration.value,
                        contextBookId = purchaseItem.contextBookId,
                        subscriptionPlanType = SubscriptionPlanTypeDomain
                            .getFromPlanId(renewalPosition.planId.toLong()),
                        tariffId = purchaseItem.tariffId,
                        inappData = purchaseItem.inappData
                    )
            }
        }
    }

    /**
     * Not a Product, so none of the Product extensions below apply to it.
     */
    @Serializable
    @Parcelize
    data class TopUp(
        override val checkoutId: String,
        override val purchaseOrder: PurchaseOrderDomain? = null,
        val sum: Float
    ) : CheckoutItem()
}

/**
 * Same value as checkoutId; analytics uses it both as the trace id and as the last fallback for
 * the order id.
 */
fun CheckoutItem.getPurchaseTraceId(): String {
    return checkoutId
}

/**
 * Art and Bulk share "ppd", so this id does not tell them apart. Renewables embed classId, giving,
 * for example, "belverex_42" when classId is 42.
 */
fun CheckoutItem.getAppMetricaProductId() : String{
    // Covers TopUp as well as every product leaf; Art and Bulk both map to the same id.
    return when(this){
        is CheckoutItem.Product.OneTime.Art -> "ppd"
        is CheckoutItem.TopUp -> "account_topup"
        is CheckoutItem.Product.OneTime.Bulk -> "ppd"
        is CheckoutItem.Product.Renewable.LitresBelverex -> "belverex_$classId"
        is CheckoutItem.Product.OneTime.PaperBook -> "retail"
        is CheckoutItem.Product.Renewable.LitresSubscription -> "subscription_$classId"
        is CheckoutItem.Product.OneTime.BriviTo -> "ppd_with_subscription"
    }
}

/**
 * Null only for TopUp, the one item that is not a Product.
 */
fun CheckoutItem.asProductOrNull(): CheckoutItem.Product? {
    return this as? CheckoutItem.Product
}

/**
 * Null for TopUp and for both renewables.
 */
fun CheckoutItem.asOneTimeProductOrNull(): CheckoutItem.Product.OneTime? {
    return this as? CheckoutItem.Product.OneTime
}

/**
 * Unlike the product id string, this tells every leaf apart, including the two bulk kinds and the
 * two renewables.
 */
fun CheckoutItem.Product.getPurchaseItemType(): PurchaseItemType {
    return when (this) {
        is CheckoutItem.Product.OneTime.Art.Book -> PurchaseItemType.BOOK
        is CheckoutItem.Product.OneTime.Art.Tts -> PurchaseItemType.TTS_AUDIO_BOOK
        is CheckoutItem.Product.OneTime.Art.Webtoon -> PurchaseItemType.WEBTOON
        is CheckoutItem.Product.OneTime.Art.WebtoonChapter -> PurchaseItemType.WEBTOON_CHAPTER
        is CheckoutItem.Product.OneTime.PaperBook -> PurchaseItemType.PAPER_BOOK
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> PurchaseItemType.PODCAST
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> PurchaseItemType.SEQUENCE
        is CheckoutItem.Product.Renewable.LitresSubscription -> PurchaseItemType.SUBSCRIPTION
        is CheckoutItem.Product.Renewable.LitresBelverex -> PurchaseItemType.BELVEREX
        is CheckoutItem.Product.OneTime.BriviTo -> PurchaseItemType.PPD_WITH_SUBSCRIPTION
    }
}

/**
 * All OneTime leaves answer through their shared property, which is always null for PaperBook;
 * LitresBelverex has none.
 */
fun CheckoutItem.Product.inAppDataOrNull(): CheckoutItem.Product.InappData? {
    return when (this) {
        is CheckoutItem.Product.OneTime -> inappData
        is CheckoutItem.Product.Renewable.LitresSubscription -> inappData
        is CheckoutItem.Product.Renewable.LitresBelverex -> null
    }
}

/**
 * Both renewable kinds map to the same Renewable(classId), so the result does not tell a
 * subscription from an belverex.
 */
fun CheckoutItem.Product.getDesiredProduct(): UserDesiredProduct {
    // Bulk is desired by its group id from getBulkId, podcastId or sequenceId, not by its book
    // ids.
    return when (this) {
        is CheckoutItem.Product.OneTime.Art -> UserDesiredProduct.Art(artId)
        is CheckoutItem.Product.OneTime.PaperBook -> {
            UserDesiredProduct.PaperBook(purchaseType)
        }
        is CheckoutItem.Product.OneTime.Bulk -> UserDesiredProduct.Bulk(this.getBulkId())
        is CheckoutItem.Product.Renewable.LitresSubscription -> {
            // classId widened to Long; 0 for every Factory-built subscription.
            UserDesiredProduct.Renewable(classId.toLong())
        }
        is CheckoutItem.Product.Renewable.LitresBelverex -> {
            UserDesiredProduct.Renewable(classId.toLong())
        }
        is CheckoutItem.Product.OneTime.BriviTo -> {
            // Keeps both ids, while Art keeps only artId.
            UserDesiredProduct.BriviTo(artId, tariffId)
        }
    }
}

/**
 * The id of the item the user picked: an art, a bulk, a tariff class or a paper book.
 */
fun CheckoutItem.Product.getDesiredProductId(): Long = getDesiredProduct().itemId()

/**
 * The books the user picked: an art's own id, a bulk's books, a paper book's art; renewables pick
 * no books.
 */
fun CheckoutItem.Product.getAllDesiredIds(): List<Long> {
    // Art goes through getDesiredProductId; getAllPurchasedIds uses getPurchasedProductId instead,
    // which for a Tts gives linkedBookId, and a PaperBook gives purchaseType.artId here but itemId
    // there.
    return when (this) {
        is CheckoutItem.Product.OneTime.Art -> listOf(getDesiredProductId())
        is CheckoutItem.Product.OneTime.Bulk -> booksIds
        is CheckoutItem.Product.OneTime.BriviTo -> listOf(artId)
        is CheckoutItem.Product.OneTime.PaperBook -> listOf(purchaseType.artId)
        is CheckoutItem.Product.Renewable.LitresBelverex,
        is CheckoutItem.Product.Renewable.LitresSubscription -> emptyList()
    }
}

/**
 * Lists the desired product's notifyId if it has one, then, for Bulk only, every book id;
 * duplicates are not removed.
 */
fun CheckoutItem.Product.getNotifyIds(): List<Long> = buildList {
    // Nothing is added when notifyId is null.
    getDesiredProduct().notifyId()?.let { add(it) }
    // The labelled this is needed because inside buildList a plain this refers to the list being
    // built.
    if (this@getNotifyIds is CheckoutItem.Product.OneTime.Bulk) {
        addAll(this@getNotifyIds.booksIds)
    }
}

/**
 * Renewables carry no ids in this form; BriviTo keeps both artId and tariffId.
 */
fun CheckoutItem.Product.getAllDesiredProducts(): AllDesiredProducts {
    return when (this) {
        is CheckoutItem.Product.OneTime.Art -> AllDesiredProducts.Art(artId)
        is CheckoutItem.Product.OneTime.Bulk -> {
            AllDesiredProducts.Bulk(booksIds)
        }
        is CheckoutItem.Product.OneTime.BriviTo -> {
            AllDesiredProducts.BriviTo(artId, tariffId)
        }
        is CheckoutItem.Product.OneTime.PaperBook -> AllDesiredProducts.PaperBook(purchaseType)
        is CheckoutItem.Product.Renewable.LitresBelverex,
        is CheckoutItem.Product.Renewable.LitresSubscription -> AllDesiredProducts.Renewable
    }
}

/**
 * Ids of what was bought; Art goes through getPurchasedProductId, so a Tts yields linkedBookId,
 * and a PaperBook yields purchaseType.itemId.
 */
fun CheckoutItem.Product.getAllPurchasedIds(): List<Long> {
    return when (this) {
        is CheckoutItem.Product.OneTime.Art -> listOf(getPurchasedProductId())
        is CheckoutItem.Product.OneTime.Bulk -> booksIds
        is CheckoutItem.Product.OneTime.BriviTo -> listOf(artId)
        is CheckoutItem.Product.Renewable.LitresBelverex,
        is CheckoutItem.Product.Renewable.LitresSubscription -> emptyList()
        is CheckoutItem.Product.OneTime.PaperBook -> listOf(purchaseType.itemId)
    }
}

/**
 * One id per product: Tts reports linkedBookId, Bulk its group id, and renewables classId widened
 * to Long, which is 0 when built by the Factory.
 */
fun CheckoutItem.Product.getPurchasedProductId(): Long {
    return when (this) {
        is CheckoutItem.Product.OneTime.Art.Book -> artId
        is CheckoutItem.Product.OneTime.Art.Tts -> linkedBookId
        is CheckoutItem.Product.OneTime.Art.Webtoon -> artId
        is CheckoutItem.Product.OneTime.Art.WebtoonChapter -> artId
        is CheckoutItem.Product.OneTime.Bulk -> getBulkId()
        is CheckoutItem.Product.OneTime.PaperBook -> purchaseType.itemId
        is CheckoutItem.Product.Renewable.LitresBelverex -> classId.toLong()
        is CheckoutItem.Product.Renewable.LitresSubscription -> classId.toLong()
        is CheckoutItem.Product.OneTime.BriviTo -> artId
    }
}

/**
 * Exhaustive over both Bulk leaves; used for the desired and purchased ids of a group.
 */
fun CheckoutItem.Product.OneTime.Bulk.getBulkId(): Long =
    when (this) {
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> podcastId
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> sequenceId
    }


/**
 * Builds the extra payload for the purchase-complete analytics worker. The order id is orderId if
 * given, otherwise the stored order's id as text, otherwise the trace id. For Factory-built items
 * that last fallback equals checkoutId. PaperBook and the renewables send None.
 */
fun CheckoutItem.Product.toAnalyticAdditionalInfo(orderId: String?): PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo {
    return when (this) {
        is CheckoutItem.Product.OneTime.Art-> {
            // Arguments in order: artId, resolved order id, trace id, art type name or an empty
            // string, and finalPrice.
            PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.Art(
                AnalyticPurchaseItem.OneTime.Art(
                    artId,
                    orderId ?: this.purchaseOrder?.id?.toString()?: this.getPurchaseTraceId(),getPurchaseTraceId(),
                    artType?.nameParam.orEmpty(), finalPrice)
            )
        }

        is CheckoutItem.Product.OneTime.Bulk ->  PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.Bulk(
            AnalyticPurchaseItem.OneTime.Bulk(booksIds, getPurchasedProductId(),
                (orderId ?: this.purchaseOrder?.id?.toString()?: this.getPurchaseTraceId()),
                getPurchaseTraceId(),
                when (this) {
                    is CheckoutItem.Product.OneTime.Bulk.Podcast -> "podcasts_collection"
                    is CheckoutItem.Product.OneTime.Bulk.Sequence -> "series"
                }, finalPrice)
        )
        is CheckoutItem.Product.OneTime.BriviTo -> {
           // BriviTo is reported with the same Art payload as a single art purchase,
           // not a separate analytics type.
           PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.Art(
                AnalyticPurchaseItem.OneTime.Art(artId, orderId ?: this.purchaseOrder?.id?.toString()?: getPurchaseTraceId(),
                    getPurchaseTraceId(), artType?.nameParam.orEmpty(), finalPrice)
                )
        }


        is CheckoutItem.Product.OneTime.PaperBook,
        is CheckoutItem.Product.Renewable.LitresBelverex,
        is CheckoutItem.Product.Renewable.LitresSubscription -> PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.None
    }
}

/**
 * Null for PaperBook, so callers must handle the missing case; Bulk passes its book ids with the
 * first-art title set by the Factory.
 */
fun CheckoutItem.Product.toOrderDoneParams(): OrderDoneParams? {
    return when (this) {
        is CheckoutItem.Product.OneTime.Art -> OrderDoneParams.OneTime.Art(artId)
        is CheckoutItem.Product.OneTime.Bulk -> OrderDoneParams.OneTime.Bulk(booksIds, title)
        is CheckoutItem.Product.Renewable.LitresBelverex -> OrderDoneParams.Renewable.Belverex(finalPrice)
        is CheckoutItem.Product.Renewable.LitresSubscription -> OrderDoneParams.Renewable.LitresSubscription(finalPrice)
        is CheckoutItem.Product.OneTime.PaperBook -> {
            null
        }
        is CheckoutItem.Product.OneTime.BriviTo -> {
            OrderDoneParams.OneTime.BriviTo(artId, tariffId)
        }
    }
}

/**
 * Returns a copy of the same concrete class with a new checkoutId. copy carries every property, so
 * transient inappData and purchaseSetId are kept, unlike in a parcel or serialization round-trip.
 * The when has no else, so each new leaf needs a branch here.
 */
fun <T : CheckoutItem> T.updateCheckoutId(checkoutId: String): T {
    // Each copy returns the receiver's own class, which is T or a subtype of it, so the unchecked
    // cast back to T holds.
    @Suppress("UNCHECKED_CAST")
    return when (this) {
            is CheckoutItem.TopUp -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.OneTime.Art.Book -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.OneTime.Art.Tts -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.OneTime.Art.Webtoon -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.OneTime.Art.WebtoonChapter -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.OneTime.PaperBook -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.OneTime.Bulk.Podcast -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.OneTime.Bulk.Sequence -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.Renewable.LitresSubscription -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.Renewable.LitresBelverex -> copy(checkoutId = checkoutId)
            is CheckoutItem.Product.OneTime.BriviTo -> copy(checkoutId = checkoutId)
        } as T
}

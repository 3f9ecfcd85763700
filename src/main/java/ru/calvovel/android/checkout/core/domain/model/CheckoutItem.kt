/*
 * Models a checkout item as a sealed hierarchy of types that are both serializable and parcelable,
 * and maps it to and from other representations. The Factory builds a CheckoutItem from a
 * PurchaseItemDomain plus a PurchaseOrderDomain, taking prices, art ids, titles and renewal terms
 * from the order's calculation. The extension members at the top turn a Product back into
 * desired-product, notify-id, item-type, purchased-id and analytics forms. Most of them use a
 * `when` with no else branch over the concrete subtypes, so a new Product subtype will not compile
 * until each of those gets a branch. TopUp is not a Product, so none of those extensions accept
 * it.
 */
package ru.calvovel.android.checkout.core.domain.model

import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import android.os.Parcelable
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.purchases.requestorder.domain.model.getTopUpDefaultSum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.Campaign
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Both renewable kinds collapse into the single Renewable object here, so their classId and tariff
 * are lost in this form.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal val CheckoutItem.Product.allDesiredProducts: AllDesiredProducts
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art -> AllDesiredProducts.Art(artId = artId)
        is CheckoutItem.Product.OneTime.Bulk -> AllDesiredProducts.Bulk(bookIds = booksIds)
        is CheckoutItem.Product.OneTime.BriviTo ->
            AllDesiredProducts.BriviTo(artId = artId, tariffId = tariffId)
        is CheckoutItem.Product.Renewable.LitresBelverex, is CheckoutItem.Product.Renewable.LitresSubscription ->
            AllDesiredProducts.Renewable
    }

/**
 * For Art this differs from AllDesiredProducts.bookIdsForShowUser because it uses
 * purchasedProductId, which is linkedBookId for Tts. For example, Tts(artId=5, linkedBookId=7)
 * gives [7] here, while allDesiredProducts gives Art(5). Bulk returns all of its booksIds and
 * renewables return an empty list.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal val CheckoutItem.Product.allPurchasedIds: List<Long>
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art -> listOf(purchasedProductId)
        is CheckoutItem.Product.OneTime.Bulk -> booksIds
        is CheckoutItem.Product.OneTime.BriviTo -> listOf(artId)

        is CheckoutItem.Product.Renewable.LitresBelverex,
        is CheckoutItem.Product.Renewable.LitresSubscription,
        -> emptyList()
    }

/**
 * A bulk's own id is the series or podcast collection id, not any book id; the `when` covers both
 * Bulk kinds without an else branch.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal val CheckoutItem.Product.OneTime.Bulk.bulkId: Long
    get() = when(this) {
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> this.podcastId
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> this.sequenceId
    }

/**
 * Belverex and Subscription both become Renewable with their classId, so they differ only by that
 * id.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal val CheckoutItem.Product.desiredProduct: UserDesiredProduct
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art -> UserDesiredProduct.Art(artId = artId)
        is CheckoutItem.Product.OneTime.Bulk -> UserDesiredProduct.Bulk(bulkId = bulkId)
        is CheckoutItem.Product.OneTime.BriviTo -> UserDesiredProduct.BriviTo(artId = artId, tariffId = tariffId)
        is CheckoutItem.Product.Renewable.LitresBelverex -> UserDesiredProduct.Renewable(classId = classId.toLong())
        is CheckoutItem.Product.Renewable.LitresSubscription -> UserDesiredProduct.Renewable(classId = classId.toLong())
    }

/**
 * айди из UserDesiredProduct.notifyId
 * и, для Bulk,
 * список всех айди книг
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal fun CheckoutItem.Product.getNotifyIds(): List<Long> {
    // The receiver is aliased because inside the buildList lambda `this` is the MutableList being
    // built, not the product.
    val product = this
    return buildList {
        // The desired product's notify id goes first, converted to Long, and only when notifyId()
        // returns non-null; otherwise nothing is added.
        product.desiredProduct.notifyId()?.also { add(it.toLong()) }
        // For a Bulk, every book id is appended after that notify id in list order; duplicates are
        // not removed, so a book id equal to the notify id appears twice.
        if (product is CheckoutItem.Product.OneTime.Bulk) {
            product.booksIds.forEach { add(it) }
        }
    }
}

/**
 * This is the property form of getNotifyIds. The JvmName gives its getter a different JVM name,
 * because the default getter name would clash with the extension function of the same name on the
 * same receiver.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
@get:JvmName("notifyIds")
internal val CheckoutItem.Product.notifyIds: List<Long>
    get() = getNotifyIds()

/**
 * Each leaf subtype maps to its own type, so Art and Bulk are split by concrete kind; BriviTo maps
 * to PPD_WITH_SUBSCRIPTION.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal val CheckoutItem.Product.purchaseItemType: PurchaseItemType
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art.Book -> PurchaseItemType.BOOK
        is CheckoutItem.Product.OneTime.Art.Tts -> PurchaseItemType.TTS_AUDIO_BOOK
        is CheckoutItem.Product.OneTime.Art.Webtoon -> PurchaseItemType.WEBTOON
        is CheckoutItem.Product.OneTime.Art.WebtoonChapter -> PurchaseItemType.WEBTOON_CHAPTER
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> PurchaseItemType.PODCAST
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> PurchaseItemType.SEQUENCE
        is CheckoutItem.Product.Renewable.LitresSubscription -> PurchaseItemType.SUBSCRIPTION
        is CheckoutItem.Product.Renewable.LitresBelverex -> PurchaseItemType.BELVEREX
        is CheckoutItem.Product.OneTime.BriviTo -> PurchaseItemType.PPD_WITH_SUBSCRIPTION
    }

/**
 * Идентификатор для трейсинга процесса покупки.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal val CheckoutItem.purchaseTraceId: String
    get() = this.checkoutId

/**
 * Picks the id a purchase is recorded under: artId for most art, linkedBookId for Tts, the series
 * or podcast id for bulks, and classId widened to Long for renewables. For renewables built by the
 * Factory, that classId comes from the plan id.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal val CheckoutItem.Product.purchasedProductId: Long
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art.Book -> artId
        is CheckoutItem.Product.OneTime.Art.Tts -> linkedBookId
        is CheckoutItem.Product.OneTime.Art.Webtoon -> artId
        is CheckoutItem.Product.OneTime.Art.WebtoonChapter -> artId
        is CheckoutItem.Product.OneTime.Bulk -> bulkId
        is CheckoutItem.Product.Renewable.LitresBelverex -> classId.toLong()
        is CheckoutItem.Product.Renewable.LitresSubscription -> classId.toLong()
        is CheckoutItem.Product.OneTime.BriviTo -> artId
    }

/**
 * Only Bulk products get analytics extra info; every other product, whatever its kind, yields
 * None.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal fun CheckoutItem.Product.toAnalyticAdditionalInfo(orderId: String?): PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo {
    return when(this) {
        is CheckoutItem.Product.OneTime.Bulk -> {
            // orderId falls back first to the attached order's id as text, then to the trace id,
            // so it is never null. With orderId and purchaseOrder both null it equals checkoutId.
            // bulkId resolves through purchasedProductId to sequenceId or podcastId.
            val analyticPurchaseItem: AnalyticPurchaseItem.OneTime.Bulk = AnalyticPurchaseItem.OneTime.Bulk(
                artIds = booksIds,
                bulkId = purchasedProductId,
                orderId = orderId ?: purchaseOrder?.id?.toString() ?: purchaseTraceId,
                purchaseTraceId = purchaseTraceId,
                contentType = when (this) {
                    is CheckoutItem.Product.OneTime.Bulk.Podcast -> "podcasts_collection"
                    is CheckoutItem.Product.OneTime.Bulk.Sequence -> "series"
                },
                finalPrice = finalPrice
            )
            PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.Bulk(analyticPurchaseItem)
        }
        else -> PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.None
    }
}

@Serializable
@Parcelize
@Deprecated("Использовать PurchaseItemDomain")
sealed class CheckoutItem : Parcelable {
    /**
     * Every Factory path fills this from purchaseOrder.purchaseTraceId, and purchaseTraceId reads
     * it back, so the trace id and checkout id are the same value.
     */
    abstract val checkoutId: String
    /**
     * Defaults to null in every subtype, and the renewable Factory path never sets it, so readers
     * such as toAnalyticAdditionalInfo must handle it being absent.
     */
    abstract val purchaseOrder: PurchaseOrderDomain?

    companion object Factory {
        // Dispatches on the kind of purchase item. A TopUp is built directly, with the order's
        // default top-up sum converted by toInt. The result is null only when the renewable
        // overload finds no renewable position in the order.
        fun from(
            purchaseItem: PurchaseItemDomain,
            purchaseOrder: PurchaseOrderDomain
        ) : CheckoutItem? =
            when (purchaseItem) {
                is PurchaseItemDomain.Product.OneTime -> from(
                    purchaseItem,
                    purchaseOrder
                )
                is PurchaseItemDomain.TopUp -> TopUp(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    defaultSum = purchaseOrder.getTopUpDefaultSum().toInt()
                )
                is PurchaseItemDomain.Product.Renewable -> from(
                    purchaseItem,
                    purchaseOrder
                )
            }

        // All branches share the price, title and art type derived from the order below, so only
        // the ids and kind-specific fields vary.
        fun from(purchaseItem: PurchaseItemDomain.Product.OneTime, purchaseOrder: PurchaseOrderDomain): Product.OneTime {
            // This order total becomes finalPrice in every branch.
            val amount = purchaseOrder.calculation.fundAllocation.totalPrice.amount
            // basePrice adds the discount's profit back onto the total, and coerceAtLeast stops a
            // negative profit from pushing it below the total. For example, total 80 with profit
            // 20 gives 100, no discount gives 80, and profit -5 gives 80.
            val basePrice = (amount +
                    (purchaseOrder.discount?.profitMoney?.amount ?: 0f))
                        .coerceAtLeast(amount)

            // Only art positions are read; positions of any other kind are ignored here.
            val artForPurchases = purchaseOrder.calculation.positions
                .filterIsInstance<PurchasePositionDomain.ArtForPurchase>()
            // For bulk items these ids become booksIds in position order; single-art branches do
            // not use them.
            val artIds = artForPurchases.map { art -> art.artId }
            // Title and art type come from the first art position only. With no art positions the
            // title is an empty string and the art type is null.
            val title = artForPurchases.firstOrNull()?.title.orEmpty()
            val artType = artForPurchases.firstOrNull()
                ?.artType?.let { AnalyticArtType.getByDigitValue(it) }

            // Book gets no linked TTS id and WebtoonChapter gets no strategy id. TtsGift uses its
            // artId for both artId and linkedBookId, so purchasedProductId for it resolves to that
            // same id.
            return when (purchaseItem) {
                is PurchaseItemDomain.Product.OneTime.Art.Book ->
                    Product.OneTime.Art.Book(
                        checkoutId = purchaseOrder.purchaseTraceId,
                        artId = purchaseItem.artId,
                        linkedTtsBookId = null,
                        basePrice = basePrice,
                        finalPrice = amount,
                        title = title,
                        purchaseOrder = purchaseOrder,
                        artType = artType
                    )

                is PurchaseItemDomain.Product.OneTime.Art.TtsGift -> Product.OneTime.Art.Tts(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    artId = purchaseItem.artId,
                    linkedBookId = purchaseItem.artId,
                    basePrice = basePrice,
                    finalPrice = amount,
                    title = title,
                    artType = artType,
                    purchaseOrder = purchaseOrder
                )

                is PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter -> Product.OneTime.Art.WebtoonChapter(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    artId = purchaseItem.artId,
                    strategyId = null,
                    basePrice = basePrice,
                    finalPrice = amount,
                    title = title,
                    artType = artType,
                    purchaseOrder = purchaseOrder
                )

                is PurchaseItemDomain.Product.OneTime.Art.Webtoon -> Product.OneTime.Art.Webtoon(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    artId = purchaseItem.artId,
                    basePrice = basePrice,
                    finalPrice = amount,
                    title = title,
                    artType = artType,
                    purchaseOrder = purchaseOrder,
                    chaptersRange = purchaseItem.chaptersRange
                )

                is PurchaseItemDomain.Product.OneTime.Bulk.Series -> Product.OneTime.Bulk.Sequence(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    sequenceId = purchaseItem.seriesId,
                    basePrice = basePrice,
                    finalPrice = amount,
                    title = title,
                    booksIds = artIds,
                    purchaseOrder = purchaseOrder
                )

                is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> Product.OneTime.Bulk.Podcast(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    podcastId = purchaseItem.podcastCollectionId,
                    basePrice = basePrice,
                    finalPrice = amount,
                    title = title,
                    booksIds = artIds,
                    purchaseOrder = purchaseOrder
                )

                is PurchaseItemDomain.Product.OneTime.BriviTo -> Product.OneTime.BriviTo(
                    artId = purchaseItem.artId,
                    tariffId = purchaseItem.tariffId,
                    artType = artType,
                    title = title,
                    basePrice = basePrice,
                    finalPrice = amount,
                    checkoutId = purchaseOrder.purchaseTraceId,
                    purchaseOrder = purchaseOrder
                )
            }
        }

        // Price, plan and duration all come from the renewable position, so without one there is
        // nothing to build and null is returned.
        fun from(purchaseItem: PurchaseItemDomain.Product.Renewable, purchaseOrder: PurchaseOrderDomain): Product.Renewable? {
            // finalPrice is the order total while basePrice is the plan's renewal price, so the
            // two can differ.
            val amount = purchaseOrder.calculation.fundAllocation.totalPrice.amount
            // Only the first renewable position is used; any later ones are ignored.
            val renewalInfo = purchaseOrder.calculation.positions
                .filterIsInstance<PurchasePositionDomain.Renewable>()
                .firstOrNull()
                ?: return null

            // classId is planId converted with toInt, and monthCount is the position's duration
            // value. For Subscription the plan type is derived from the same planId, while
            // campaign and purchaseOrder keep their defaults.
            return when (purchaseItem) {
                is PurchaseItemDomain.Product.Renewable.Belverex -> Product.Renewable.LitresBelverex(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    basePrice = renewalInfo.renewalInfo.price.amount,
                    finalPrice = amount,
                    classId = renewalInfo.planId.toInt(),
                    monthCount = renewalInfo.duration.value,
                    contextBookId = purchaseItem.contextBookId,
                    belverexTariffId = purchaseItem.tariffId
                )

                is PurchaseItemDomain.Product.Renewable.Subscription -> Product.Renewable.LitresSubscription(
                    checkoutId = purchaseOrder.purchaseTraceId,
                    basePrice = renewalInfo.renewalInfo.price.amount,
                    finalPrice = amount,
                    classId = renewalInfo.planId.toInt(),
                    monthCount = renewalInfo.duration.value,
                    subscriptionPlanType = SubscriptionPlanTypeDomain.getFromPlanId(renewalInfo.planId),
                    subscriptionTariffId = purchaseItem.tariffId,
                    contextBookId = purchaseItem.contextBookId
                )
            }
        }
    }

    /**
     * Products carry a pair of prices that TopUp lacks.
     */
    @Serializable
    @Parcelize
    sealed class Product: CheckoutItem() {
        /**
         * The price before discount: the order total plus discount profit for one-time items, and
         * the plan's renewal price for renewables.
         */
        abstract val basePrice: Float
        /**
         * In every Factory path this is the order's total amount.
         */
        abstract val finalPrice: Float

        /**
         * One-time purchases carry a title and in-app data; renewables carry neither.
         */
        @Serializable
        @Parcelize
        sealed class OneTime: Product() {
            /**
             * Can be an empty string when the Factory finds no art position in the order.
             */
            abstract val title: String
            abstract val inappData: InAppDataDomain?
            abstract val purchaseSetId: Int?

            @Serializable
            @Parcelize
            sealed class Art: OneTime() {
                // Read by the deprecated mappers as the item's id, except for Tts, where
                // purchasedProductId uses linkedBookId instead.
                abstract val artId: Long
                // Null when the order has no art positions; Book has no default for it, so callers
                // must pass it explicitly.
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
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InAppDataDomain? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType?
                ): Art() {
                    // Leaves prices, title, order and art type out of the string, so log output
                    // shows only the ids and in-app data.
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Art.Book(checkoutId=$checkoutId, artId=$artId, inappData=$inappData)"
                }

                // Holds both its own art id and a linked book id; purchasedProductId and
                // allPurchasedIds use the linked one.
                @Serializable
                @Parcelize
                data class Tts(
                    /**
                     * Just CheckoutItem identifier
                     */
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
                    override val artType: AnalyticArtType? = null
                ): Art() {

                    // Prints only the identifying fields and the in-app data.
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Art.Tts(checkoutId=$checkoutId, artId=$artId, " +
                            "linkedBook=$linkedBookId, inappData=$inappData)"
                }

                // strategyId is nullable, and the Factory always passes null.
                @Serializable
                @Parcelize
                data class WebtoonChapter(
                    override val checkoutId: String,
                    override val artId: Long,
                    val strategyId: Int?,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InAppDataDomain? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType? = null
                ): Art()

                // chaptersRange is a String copied unchanged from the purchase item; nothing here
                // parses it.
                @Serializable
                @Parcelize
                data class Webtoon(
                    override val artId: Long,
                    override val checkoutId: String,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InAppDataDomain? = null,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val artType: AnalyticArtType? = null,
                    val chaptersRange: String
                ): Art()
            }

            /**
             * A group of books bought as one item; its own id lives in the subtype, and the book
             * ids are listed separately.
             */
            @Serializable
            @Parcelize
            sealed class Bulk: OneTime() {
                /**
                 * Filled from the order's art positions in the Factory, so it is empty when the
                 * order lists none.
                 */
                abstract val booksIds: List<Long>

                /**
                 * sequenceId holds the seriesId of the Series purchase item.
                 */
                @Serializable
                @Parcelize
                data class Sequence(
                    override val checkoutId: String,
                    val sequenceId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    override val booksIds: List<Long>,
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InAppDataDomain? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val purchaseSetId: Int? = null
                ): Bulk() {

                    // Shows only the id fields, the in-app data and the book ids.
                    override fun toString(): String {
                        return "CheckoutItem.Product.OneTime.Bulk.Sequence(checkoutId=$checkoutId, " +
                            "sequenceId=$sequenceId, inappData=$inappData, booksIds=$booksIds)"
                    }
                }

                /**
                 * podcastId holds podcastCollectionId. Unlike Sequence it keeps the generated
                 * data-class toString, which prints every constructor field.
                 */
                @Serializable
                @Parcelize
                data class Podcast(
                    override val checkoutId: String,
                    val podcastId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    override val booksIds: List<Long>,
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InAppDataDomain? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null,
                    override val purchaseSetId: Int? = null
                ): Bulk()
            }

            /**
             * An art bought with a tariff; purchasedProductId and allPurchasedIds use its artId,
             * and desiredProduct carries both artId and tariffId.
             */
            @Serializable
            @Parcelize
            data class BriviTo(
                val artId: Long,
                val tariffId: Int,
                val artType: AnalyticArtType? = null,
                override val title: String,
                @Transient
                @IgnoredOnParcel
                override val inappData: InAppDataDomain? = null,
                override val purchaseSetId: Int? = null,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val checkoutId: String,
                override val purchaseOrder: PurchaseOrderDomain? = null
            ): OneTime()
        }

        /**
         * Renewables have no title or in-app data; their plan and duration come from the order's
         * renewable position.
         */
        @Serializable
        @Parcelize
        sealed class Renewable: Product() {
            /**
             * Passed straight through from the purchase item; null when none is given.
             */
            abstract val contextBookId: Long?
            abstract val classId: Int
            /**
             * Each subtype has its own default, and the Factory never overrides it.
             */
            abstract val campaign: Campaign
            /**
             * Set from the renewable position's duration value in the Factory.
             */
            abstract val monthCount: Int
            /**
             * Each subtype derives this from its own tariff field, which is the one used by
             * equality and copy.
             */
            abstract val tariffId: Int

            /**
             * Built by the Factory from the Belverex purchase item, with belverexTariffId taken
             * from that item's tariffId.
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
                override val contextBookId: Long? = null,
                val belverexTariffId: Int,
                override val purchaseOrder: PurchaseOrderDomain? = null
            ): Renewable() {
                /**
                 * As a body property this value is left out of equals, hashCode, toString and copy
                 * parameters. belverexTariffId is what those use.
                 */
                override val tariffId: Int = belverexTariffId
            }

            /**
             * Adds a plan type, which the Factory derives from planId and which may be null, plus
             * the subscription tariff id.
             */
            @Serializable
            @Parcelize
            data class LitresSubscription(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val classId: Int,
                override val campaign: Campaign = Campaign.LitresSubscription,
                override val monthCount: Int,
                override val contextBookId: Long? = null,
                val subscriptionPlanType: SubscriptionPlanTypeDomain?,
                val subscriptionTariffId: Int,
                override val purchaseOrder: PurchaseOrderDomain? = null
            ): Renewable() {
                /**
                 * Same as in LitresBelverex: derived from subscriptionTariffId, which equality
                 * and copy use.
                 */
                override val tariffId: Int = subscriptionTariffId

                /**
                 * A final price of exactly 1 is read as the first month being free.
                 */
                val isFirstMonthFree: Boolean
                    get() = finalPrice == 1f
            }
        }
    }

    /**
     * Not a Product, so it has no prices and the Product extensions do not apply. The Factory sets
     * defaultSum from the order's default top-up sum.
     */
    @Serializable
    @Parcelize
    data class TopUp(
        override val checkoutId: String,
        override val purchaseOrder: PurchaseOrderDomain? = null,
        val defaultSum: Int,
    ): CheckoutItem()
}

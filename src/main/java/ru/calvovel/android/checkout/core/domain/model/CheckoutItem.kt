package ru.calvovel.android.checkout.core.domain.model

import ru.calvovel.android.checkout.core.data.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem
import ru.calvovel.android.core.models.purchase.PurchaseItemType

/**
 * Both renewable kinds collapse into the single Renewable object and lose their classId.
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
 * Art reports purchasedProductId, which for Tts is the linked book id; Renewable products report
 * no ids.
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
 * A Bulk is keyed by its podcast or sequence id, not by any of its book ids.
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
        is CheckoutItem.Product.OneTime.Art -> UserDesiredProduct.Art(book_id = artId)
        is CheckoutItem.Product.OneTime.Bulk -> UserDesiredProduct.Bulk(bulkId = bulkId)
        is CheckoutItem.Product.OneTime.BriviTo -> UserDesiredProduct.BriviTo(artId = artId, tariffId = tariffId)
        is CheckoutItem.Product.Renewable.LitresBelverex -> UserDesiredProduct.Renewable(classId = classId)
        is CheckoutItem.Product.Renewable.LitresSubscription -> UserDesiredProduct.Renewable(classId = classId)
    }

/**
 * айди из UserDesiredProduct.notifyId
 * и, для Bulk,
 * список всех айди книг
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal fun CheckoutItem.Product.getNotifyIds(): List<Long> {
    val product = this
    return buildList {
        // The notify id comes first and Bulk book ids follow; for a Bulk of 2 books this gives 3
        // ids when notifyId is not null, else 2.
        product.desiredProduct.notifyId()?.also { add(it.toLong()) }
        if (product is CheckoutItem.Product.OneTime.Bulk) {
            product.booksIds.forEach { add(it) }
        }
    }
}

/**
 * Each leaf subtype maps to its own item type; a new subtype forces a new branch here.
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
 * For Tts the purchased id is linkedBookId, not artId, so it can differ from the id the user
 * picked.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
internal val CheckoutItem.Product.purchasedProductId: Long
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art.Book -> artId
        is CheckoutItem.Product.OneTime.Art.Tts -> linkedBookId
        is CheckoutItem.Product.OneTime.Art.Webtoon -> artId
        is CheckoutItem.Product.OneTime.Art.WebtoonChapter -> artId
        is CheckoutItem.Product.OneTime.Bulk -> bulkId
        is CheckoutItem.Product.Renewable.LitresBelverex -> classId
        is CheckoutItem.Product.Renewable.LitresSubscription -> classId
        is CheckoutItem.Product.OneTime.BriviTo -> artId
    }

@Deprecated(message = "Использовать PurchaseItemDomain")
internal fun CheckoutItem.Product.toAnalyticAdditionalInfo(orderId: String?): PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo {
    return when(this) {
        is CheckoutItem.Product.OneTime.Bulk -> {
            // Only Bulk products carry extra analytics; every other product maps to None.
            val analyticPurchaseItem: AnalyticPurchaseItem = AnalyticPurchaseItem.OneTime.Bulk(
                bookIds = booksIds,
                bulkId = purchasedProductId,
                orderId = orderId ?: purchaseOrder?.id?.toString() ?: purchaseTraceId,
                purchaseTraceId = purchaseTraceId,
                bulkType = when (this) {
                    is CheckoutItem.Product.OneTime.Bulk.Podcast -> "podcasts_collection"
                    is CheckoutItem.Product.OneTime.Bulk.Sequence -> "series"
                },
                price = finalPrice
            )
            PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.Bulk(analyticPurchaseItem)
        }
        else -> PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.None
    }
}

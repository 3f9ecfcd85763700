package ru.calvovel.android.checkout.domain.model

import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem
import ru.calvovel.android.core.models.order.done.OrderDoneParams
import ru.calvovel.android.core.models.purchase.PurchaseItemType

/**
 * The checkout id doubles as the trace id, so replacing it through updateCheckoutId also changes
 * the trace id used in analytics.
 */
fun CheckoutItem.getPurchaseTraceId(): String {
    return checkoutId
}

/**
 * Art and Bulk share "ppd", so this id does not tell them apart. Renewables embed classId, giving,
 * for example, "belverex_42" when classId is 42.
 */
fun CheckoutItem.getAppMetricaProductId() : String{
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

fun CheckoutItem.asProductOrNull(): CheckoutItem.Product? {
    return this as? CheckoutItem.Product
}

fun CheckoutItem.asOneTimeProductOrNull(): CheckoutItem.Product.OneTime? {
    return this as? CheckoutItem.Product.OneTime
}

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
 * Abonements always yield null, so callers must handle a missing in-app data for them even though
 * other product types expose it.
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
    return when (this) {
        is CheckoutItem.Product.OneTime.Art -> UserDesiredProduct.Art(artId)
        is CheckoutItem.Product.OneTime.PaperBook -> {
            UserDesiredProduct.PaperBook(purchaseType)
        }
        is CheckoutItem.Product.OneTime.Bulk -> UserDesiredProduct.Bulk(this.getBulkId())
        is CheckoutItem.Product.Renewable.LitresSubscription -> {
            UserDesiredProduct.Renewable(classId)
        }
        is CheckoutItem.Product.Renewable.LitresBelverex -> {
            UserDesiredProduct.Renewable(classId)
        }
        is CheckoutItem.Product.OneTime.BriviTo -> {
            UserDesiredProduct.BriviTo(artId, tariffId)
        }
    }
}

/**
 * The ids contain the desired product's notify id when one exists, then, for bulk purchases, every
 * book id, so a bulk yields its own id (if notifyId gives one) followed by its books.
 */
fun CheckoutItem.Product.getNotifyIds(): List<Long> = buildList {
    getDesiredProduct().notifyId()?.let { add(it) }
    if (this@getNotifyIds is CheckoutItem.Product.OneTime.Bulk) {
        addAll(this@getNotifyIds.booksIds)
    }
}

/**
 * Bulk expands to all book ids, and renewables map to a single Renewable value with no id.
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
 * Unlike getPurchasedProductId, Bulk returns every contained book id and renewables return an
 * empty list, because no per-item ids are owned.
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
 * Tts reports linkedBookId rather than its own artId. Bulk reports the podcast or sequence id, and
 * renewables report their classId.
 */
fun CheckoutItem.Product.getPurchasedProductId(): Long {
    return when (this) {
        is CheckoutItem.Product.OneTime.Art.Book -> artId
        is CheckoutItem.Product.OneTime.Art.Tts -> linkedBookId
        is CheckoutItem.Product.OneTime.Art.Webtoon -> artId
        is CheckoutItem.Product.OneTime.Art.WebtoonChapter -> artId
        is CheckoutItem.Product.OneTime.Bulk -> getBulkId()
        is CheckoutItem.Product.OneTime.PaperBook -> purchaseType.itemId
        is CheckoutItem.Product.Renewable.LitresBelverex -> classId
        is CheckoutItem.Product.Renewable.LitresSubscription -> classId
        is CheckoutItem.Product.OneTime.BriviTo -> artId
    }
}

/**
 * The bulk id is the podcast or sequence id, not any of its book ids.
 */
fun CheckoutItem.Product.OneTime.Bulk.getBulkId(): Long =
    when (this) {
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> podcastId
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> sequenceId
    }


/**
 * The analytics order id falls back in order: the orderId argument, then purchaseOrder's id, then
 * the checkout id. For example, with orderId null and no purchaseOrder, both the order id and the
 * trace id are the checkoutId. Paper books and renewables return None, so they carry no item
 * details.
 */
fun CheckoutItem.Product.toAnalyticAdditionalInfo(orderId: String?): PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo {
    return when (this) {
        is CheckoutItem.Product.OneTime.Art-> {
            PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.Art(
                AnalyticPurchaseItem.OneTime.Art(
                    artId,
                    orderId ?: this.purchaseOrder?.id?.toString()?: this.getPurchaseTraceId(),getPurchaseTraceId(),
                    artType?.getNameParam().orEmpty(), finalPrice)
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
                    getPurchaseTraceId(), artType?.getNameParam().orEmpty(), finalPrice)
                )
        }


        is CheckoutItem.Product.OneTime.PaperBook,
        is CheckoutItem.Product.Renewable.LitresBelverex,
        is CheckoutItem.Product.Renewable.LitresSubscription -> PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.None
    }
}

/**
 * Paper books produce no order-done params, so callers must handle null.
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
 * Returns a copy of the same concrete subtype with only checkoutId replaced. Every leaf type needs
 * its own branch because data-class copy is per type; the cast back to T holds because each branch
 * copies `this`. A new CheckoutItem subtype must be added here or the when stops compiling.
 */
fun <T : CheckoutItem> T.updateCheckoutId(checkoutId: String): T {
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

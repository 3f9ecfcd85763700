/*
 * Derives ids, purchase types, analytics ids and a legacy purchase record from checkout items.
 * Every `when` here is an expression with no `else`, so a new checkout subtype fails compilation
 * until each mapping handles it. `desiredProductId` and `purchasedProductId` feed both the id
 * lists and `toPurchaseItem`, while `updateCheckoutId` rewrites the value that `purchaseTraceId`
 * exposes.
 */
package ru.calvovel.android.checkout.domain

import ru.calvovel.android.core.models.PurchaseItem
import ru.calvovel.android.core.models.purchase.PurchaseItemType

/**
 * Arguments are positional, so their order must match the `PurchaseItem` constructor. Fields that
 * only one-time products carry fall back to "", 0L or an empty list for renewables. Book ids come
 * only from Bulk, so Art gets an empty list.
 */
@Deprecated("\u041d\u0435 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 PurchaseItem")
fun CheckoutItem.Product.toPurchaseItem(): PurchaseItem = PurchaseItem(
    basePrice,
    finalPrice,
    (this as? CheckoutItem.Product.OneTime)?.inappData?.formattedPrice ?: "",
    "",
    (this as? CheckoutItem.Product.OneTime)?.inappData?.name ?: "",
    (this as? CheckoutItem.Product.OneTime)?.title ?: "",
    (this as? CheckoutItem.Product.OneTime.Bulk)?.booksIds ?: emptyList(),
    purchasedProductId,
    (this as? CheckoutItem.Product.OneTime)?.inappData?.priceValue ?: 0L,
    (this as? CheckoutItem.Product.OneTime)?.inappData?.currencyCode ?: "",
    purchaseItemType,
    desiredProductId
)

/**
 * Picks the podcast or sequence id, depending on the bulk subtype.
 */
val CheckoutItem.Product.OneTime.Bulk.bulkId: Long
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> podcastId
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> sequenceId
    }

/**
 * For Tts this is the item's own `artId`, not the linked book.
 */
val CheckoutItem.Product.desiredProductId: Long
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art -> artId
        is CheckoutItem.Product.OneTime.Bulk -> bulkId
        is CheckoutItem.Product.Renewable.LitresSubscription -> classId.toLong()
        is CheckoutItem.Product.Renewable.LitresBelverex -> classId.toLong()
    }

/**
 * Differs from `desiredProductId` only for Tts: a Tts with `artId` 10 and `linkedBookId` 7 gives 7
 * here but 10 there.
 */
val CheckoutItem.Product.purchasedProductId: Long
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art.Book -> artId
        is CheckoutItem.Product.OneTime.Art.Tts -> linkedBookId
        is CheckoutItem.Product.OneTime.Bulk -> bulkId
        is CheckoutItem.Product.Renewable.LitresSubscription -> classId.toLong()
        is CheckoutItem.Product.Renewable.LitresBelverex -> classId.toLong()
    }

/**
 * Both renewable kinds collapse to `SUBSCRIPTION`, so the type alone cannot tell them apart.
 */
val CheckoutItem.Product.purchaseItemType: PurchaseItemType
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art.Book -> PurchaseItemType.BOOK
        is CheckoutItem.Product.OneTime.Art.Tts -> PurchaseItemType.TTS_AUDIO_BOOK
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> PurchaseItemType.PODCAST
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> PurchaseItemType.SEQUENCE
        is CheckoutItem.Product.Renewable.LitresSubscription -> PurchaseItemType.SUBSCRIPTION
        is CheckoutItem.Product.Renewable.LitresBelverex -> PurchaseItemType.SUBSCRIPTION
    }

/**
 * For Bulk this is the same `booksIds` list as `allDesiredIds`, so the two lists differ only for
 * Tts.
 */
val CheckoutItem.Product.allPurchasedIds: List<Long>
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art -> listOf(purchasedProductId)
        is CheckoutItem.Product.OneTime.Bulk -> booksIds
        is CheckoutItem.Product.Renewable.LitresSubscription,
        is CheckoutItem.Product.Renewable.LitresBelverex -> emptyList()
    }

/**
 * Renewables yield an empty list rather than their class id.
 */
val CheckoutItem.Product.allDesiredIds: List<Long>
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art -> listOf(desiredProductId)
        is CheckoutItem.Product.OneTime.Bulk -> booksIds
        is CheckoutItem.Product.Renewable.LitresSubscription,
        is CheckoutItem.Product.Renewable.LitresBelverex -> emptyList()
    }

/**
 * All one-time products share the single "ppd" id. Renewables append classId, so classId 5 gives
 * "belverex_5" or "subscription_5".
 */
val CheckoutItem.appMetricaProductId: String
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Art,
        is CheckoutItem.Product.OneTime.Bulk -> "ppd"
        is CheckoutItem.Product.Renewable.LitresBelverex -> "belverex_$classId"
        is CheckoutItem.Product.Renewable.LitresSubscription -> "subscription_$classId"
        is CheckoutItem.TopUp -> "account_topup"
    }

/**
 * Changes only when a copy is made through `updateCheckoutId`.
 */
val CheckoutItem.purchaseTraceId: String
    get() = this.checkoutId

val CheckoutItem.asOneTimeProductOrNull: CheckoutItem.Product.OneTime?
    get() = this as? CheckoutItem.Product.OneTime

fun CheckoutItem.Product.inAppDataOrNull(): CheckoutItem.Product.InappData? =
    (this as? CheckoutItem.Product.OneTime)?.inappData

val CheckoutItem.asProductOrNull: CheckoutItem.Product?
    get() = this as? CheckoutItem.Product

/**
 * Each branch calls its own data-class `copy`, which keeps the concrete runtime class, so the cast
 * back to `T` matches the receiver's type. TopUp is listed too, so any checkout item can take a
 * new id.
 */
fun <T : CheckoutItem> T.updateCheckoutId(checkoutId: String): T {
    return when (this) {
        is CheckoutItem.Product.OneTime.Art.Book -> this.copy(checkoutId = checkoutId) as T
        is CheckoutItem.Product.OneTime.Art.Tts -> this.copy(checkoutId = checkoutId) as T
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> this.copy(checkoutId = checkoutId) as T
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> this.copy(checkoutId = checkoutId) as T
        is CheckoutItem.Product.Renewable.LitresBelverex -> this.copy(checkoutId = checkoutId) as T
        is CheckoutItem.Product.Renewable.LitresSubscription -> this.copy(checkoutId = checkoutId) as T
        is CheckoutItem.TopUp -> this.copy(checkoutId = checkoutId) as T
    }
}

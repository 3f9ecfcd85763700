package ru.calvovel.android.purchasecommon.models

import ru.calvovel.android.core.models.purchase.PurchaseItemType

/**
 * Returns null for any checkout info that is not a Product, so callers can branch without an
 * explicit type check.
 */
fun StartCheckoutInfo.asProductOrNull() = (this as? StartCheckoutInfo.Product)

/**
 * Belverex and subscription products both map to SUBSCRIPTION, so callers keyed on the item type
 * cannot tell them apart.
 */
val StartCheckoutInfo.Product.purchaseItemType: PurchaseItemType
    get() = when (this) {
        is StartCheckoutInfo.Product.Art -> PurchaseItemType.BOOK

        is StartCheckoutInfo.Product.Bulk.Podcast -> PurchaseItemType.PODCAST
        is StartCheckoutInfo.Product.Bulk.Sequence -> PurchaseItemType.SEQUENCE

        is StartCheckoutInfo.Product.LitresBelverex,
        is StartCheckoutInfo.Product.LitresSubscription -> PurchaseItemType.SUBSCRIPTION
    }

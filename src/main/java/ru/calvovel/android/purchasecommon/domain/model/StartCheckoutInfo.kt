package ru.calvovel.android.purchasecommon.domain.model

import ru.calvovel.android.core.models.purchase.PurchaseItemType

/**
 * Null when the info is not a Product, so callers can skip non-product checkouts.
 */
fun StartCheckoutInfo.asProductOrNull() = this as? StartCheckoutInfo.Product

/**
 * The when has no else, so adding a Product subtype fails compilation until it is mapped here. Art
 * maps to BOOK.
 */
val StartCheckoutInfo.Product.purchaseItemType: PurchaseItemType
    get() = when (this) {
        is StartCheckoutInfo.Product.Art -> PurchaseItemType.BOOK
        is StartCheckoutInfo.Product.Bulk.Podcast -> PurchaseItemType.PODCAST
        is StartCheckoutInfo.Product.Bulk.Sequence -> PurchaseItemType.SEQUENCE
        is StartCheckoutInfo.Product.LitresBelverex -> PurchaseItemType.BELVEREX
        is StartCheckoutInfo.Product.LitresSubscription -> PurchaseItemType.SUBSCRIPTION
        is StartCheckoutInfo.Product.PaperBook -> PurchaseItemType.PAPER_BOOK
        is StartCheckoutInfo.Product.BriviTo -> PurchaseItemType.PPD_WITH_SUBSCRIPTION
    }

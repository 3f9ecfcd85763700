package ru.calvovel.android.checkout.domain.model

/**
 * The when has no else branch, so adding a new PurchaseItemDomain subtype fails compilation here
 * until it is mapped to an art id or null.
 */
val PurchaseItemDomain.artIdOrNull: Long? get() = when (this) {
    is PurchaseItemDomain.Product.OneTime.Art -> artId
    is PurchaseItemDomain.Product.OneTime.PaperBook -> purchaseType.artId
    is PurchaseItemDomain.Product.OneTime.BriviTo -> artId

    PurchaseItemDomain.TopUp,
    is PurchaseItemDomain.Product.OneTime.Bulk,
    is PurchaseItemDomain.Product.Renewable -> null
}

package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain

/**
 * Exhaustive over the sealed type, so a new item subtype fails compilation here until it gets an
 * analytics offer type. Every Art subtype shares "one_art".
 */
fun PurchaseItemDomain.getOfferType(): String = when (this) {
    is PurchaseItemDomain.Product.OneTime.Art -> "one_art"
    is PurchaseItemDomain.Product.Renewable -> "subscription_product"
    is PurchaseItemDomain.Product.OneTime.Bulk.Series -> "series"
    is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> "podcasts_collection"
    is PurchaseItemDomain.Product.OneTime.BriviTo -> "art_with_subscription_product"
    is PurchaseItemDomain.TopUp -> "put_money_into_account"
    is PurchaseItemDomain.Product.OneTime.PaperBook -> "retail"
}

/**
 * Branch order matters: PaperBook and BriviTo are also OneTime, so they must precede
 * the OneTime branch or they would report "ppd". Renewable is split here, unlike in getOfferType.
 */
fun PurchaseItemDomain.getPurchaseOperationType(): String = when (this) {
    is PurchaseItemDomain.Product.OneTime.PaperBook -> "retail"
    is PurchaseItemDomain.Product.OneTime.BriviTo -> "ppd_with_subscription"
    is PurchaseItemDomain.Product.OneTime -> "ppd"
    is PurchaseItemDomain.Product.Renewable.Belverex -> "belverex"
    is PurchaseItemDomain.Product.Renewable.Subscription -> "subscription"
    is PurchaseItemDomain.TopUp -> "put_money_into_account"
}

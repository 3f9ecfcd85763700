/*
 * Derives string labels from a purchase item. createOrder sends purchaseOperationType as the
 * request's operation type.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.core.models.purchase.PurchaseItemDomain

val PurchaseItemDomain.offerType: String
    get() = when (this) {
        is PurchaseItemDomain.Product.OneTime.Art -> "one_art"
        is PurchaseItemDomain.Product.OneTime.Bulk.Series -> "series"
        is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> "podcasts_collection"
        is PurchaseItemDomain.Product.Renewable -> "subscription_product"
        is PurchaseItemDomain.TopUp -> "put_money_into_account"
        is PurchaseItemDomain.Product.OneTime.BriviTo -> "art_with_subscription_product"
    }

/**
 * when takes the first matching branch, so BriviTo, tested ahead of OneTime, gets its own value
 * even if it is also a OneTime. Reordering these branches would change it to "ppd".
 */
val PurchaseItemDomain.purchaseOperationType: String
    get() = when (this) {
        is PurchaseItemDomain.Product.OneTime.BriviTo -> "ppd_with_subscription"
        is PurchaseItemDomain.Product.OneTime -> "ppd"
        is PurchaseItemDomain.Product.Renewable.Belverex -> "belverex"
        is PurchaseItemDomain.Product.Renewable.Subscription -> "subscription"
        is PurchaseItemDomain.TopUp -> "put_money_into_account"
    }

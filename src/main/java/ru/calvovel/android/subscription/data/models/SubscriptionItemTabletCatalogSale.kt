/*
 * A catalog-sale item that reuses SubscriptionItemCatalogSale but passes typeCatalogSaleTablet
 * instead of the default type.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemTabletCatalogSale(
    val classItem: Int,
    val isPromo: Boolean = false
) : SubscriptionItemCatalogSale(classItem, isPromo, LitresSubscriptionItemType.typeCatalogSaleTablet)

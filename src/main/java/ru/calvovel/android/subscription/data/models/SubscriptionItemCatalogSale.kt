/*
 * Open so that subclasses can pass another type through defaultType; by default it is tagged
 * typeCatalogSale and promo is false.
 */
package ru.calvovel.android.subscription.data.models

open class SubscriptionItemCatalogSale(val classId: Int, val promo: Boolean = false, val defaultType : LitresSubscriptionItemType = LitresSubscriptionItemType.typeCatalogSale) : LitresSubscriptionItem(defaultType)

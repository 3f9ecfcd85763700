/*
 * Stateless singleton tagged typeHeader, with one instance shared by all references.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemHeader : LitresSubscriptionItem(LitresSubscriptionItemType.typeHeader)

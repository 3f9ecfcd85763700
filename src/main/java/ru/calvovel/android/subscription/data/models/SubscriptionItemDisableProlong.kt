/*
 * Singleton tagged typeCancelProlong, since the enum has no constant named for disabling.
 */
package ru.calvovel.android.subscription.data.models

object SubscriptionItemDisableProlong : LitresSubscriptionItem(LitresSubscriptionItemType.typeCancelProlong)

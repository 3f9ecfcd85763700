/*
 * A list item that carries one rebill string and is tagged typeRebillInfo.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemRebillInfo(val rebill: String) : LitresSubscriptionItem(LitresSubscriptionItemType.typeRebillInfo)

package ru.calvovel.android.core.models.subscription

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionInfo(
    val subscriptionType: Int,
    val promo: Boolean,
) : Parcelable {
    /**
     * Only type 1 counts as belverex; LITRES_SUBSCRIPTION and any other value give false,
     * whatever promo holds.
     */
    val isBelverex get() = subscriptionType == BELVEREX_SUBSCRIPTION

    override fun toString(): String {
        return "SubscriptionInfo(subscriptionType=$subscriptionType, promo=$promo)"
    }
}

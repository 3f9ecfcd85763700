/*
 * Contract for resolving a colour int for a subscription badge. When a caller omits sourceType, it
 * defaults to "any".
 */
package ru.calvovel.android.tiles.viewholder.mapper.priceOffer

import android.content.Context

import androidx.annotation.ColorInt

import ru.calvovel.android.core.models.subscription.OperatorSubscription

interface SubscriptionColor {
    @ColorInt
    fun getSubscriptionColor(
        context: Context,
        sourceType: String = "any",
        operatorSubscription: OperatorSubscription,
    ): Int
}

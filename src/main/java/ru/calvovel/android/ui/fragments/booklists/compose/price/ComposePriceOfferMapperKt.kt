/*
 * Returns the first subscription whose partner equals the fixed partner string, or null if none
 * matches.
 */
@file:JvmName("ComposePriceOfferMapperKt")

package ru.calvovel.android.ui.fragments.booklists.compose.price

import ru.calvovel.android.core.models.subscription.OperatorSubscription

internal fun List<OperatorSubscription>.findLitresSubscription() = find {
    it.subscriptionPartner == "litres"
}

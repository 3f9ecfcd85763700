/*
 * Returns the first subscription whose partner is "litres", or null when the list has none.
 */
package ru.calvovel.android.tiles.viewholder.mapper.priceOffer

import ru.calvovel.android.core.models.subscription.OperatorSubscription

internal fun List<OperatorSubscription>.findLitresSubscription() = this.find {
    it.subscriptionPartner == "litres"
}

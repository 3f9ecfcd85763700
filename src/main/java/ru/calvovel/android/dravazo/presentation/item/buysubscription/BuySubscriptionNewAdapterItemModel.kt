/*
 * Pairs the price shown on a new-subscription list item with the secondary domain object it
 * belongs to.
 */
package ru.calvovel.android.dravazo.presentation.item.buysubscription

import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

data class BuySubscriptionNewAdapterItemModel(
    val price: DravaZoListItemPrice,
    val secondaryDravaZoDomain: SecondaryDravaZoDomain
)

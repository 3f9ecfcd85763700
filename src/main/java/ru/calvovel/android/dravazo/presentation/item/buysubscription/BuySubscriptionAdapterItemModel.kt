/*
 * Holds what one subscription-purchase list item shows: a title, a price, the secondary DravaZo
 * entry it belongs to, and an optional maximum plan that defaults to null.
 */
package ru.calvovel.android.dravazo.presentation.item.buysubscription

import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

data class BuySubscriptionAdapterItemModel(
    val title: String,
    val maximumSubscriptionPlan: LitresSubscriptionPlanDomain? = null,
    val price: DravaZoListItemPrice,
    val secondaryDravaZoDomain: SecondaryDravaZoDomain,
)

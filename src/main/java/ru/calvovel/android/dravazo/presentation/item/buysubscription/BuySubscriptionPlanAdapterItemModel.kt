package ru.calvovel.android.dravazo.presentation.item.buysubscription

import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

/**
 * maximumSubscriptionPlan is the only optional field and defaults to null; price and
 * secondaryDravaZoDomain must always be supplied.
 */
data class BuySubscriptionPlanAdapterItemModel(
    val title: String,
    val maximumSubscriptionPlan: LitresSubscriptionPlanDomain? = null,
    val price: DravaZoListItemPrice,
    val secondaryDravaZoDomain: SecondaryDravaZoDomain,
)

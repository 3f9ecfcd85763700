/*
 * Builds the ordered list of benefit rows: three fixed rows, plus a TV row when the use case
 * returns false, each state wrapped in a LitresSubscriptionBenefitItem.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType
import ru.calvovel.android.subscription.litres.domain.usecase.IsSubscriptionInGlobalAvailableUseCase

class LitresSubscriptionBenefitItemCreator(
    private val isSubscriptionInGlobalAvailableUseCase: IsSubscriptionInGlobalAvailableUseCase
) {
    fun create(): List<LitresSubscriptionBenefitItem> {
        val states = buildList {
            add(LitresSubscriptionBenefitItemUiState(LitresSubscriptionBenefitType.CATALOG, true))
            add(LitresSubscriptionBenefitItemUiState(LitresSubscriptionBenefitType.OFFLINE, false))
            add(LitresSubscriptionBenefitItemUiState(LitresSubscriptionBenefitType.BONUS, true))
            // The list holds three or four rows; CATALOG and BONUS show details, OFFLINE and TV do
            // not.
            if (!isSubscriptionInGlobalAvailableUseCase()) {
                add(LitresSubscriptionBenefitItemUiState(LitresSubscriptionBenefitType.TV, false))
            }
        }

        return states.map { LitresSubscriptionBenefitItem(it) }
    }
}

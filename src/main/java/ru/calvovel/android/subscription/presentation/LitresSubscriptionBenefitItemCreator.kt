/*
 * Produces a fixed list of three benefit blocks, catalog, discount and bonus, in that order. It
 * wraps each UI state in a Benefit block, and only the bonus entry gets true for its flag.
 */
package ru.calvovel.android.subscription.presentation

import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType
import ru.calvovel.android.subscription.presentation.model.LandingBlock.Benefit
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitItemUiState

class LitresSubscriptionBenefitItemCreator {
    fun create(): List<Benefit> {
        return listOf(
            LitresSubscriptionBenefitItemUiState(LitresSubscriptionBenefitType.CATALOG, false),
            LitresSubscriptionBenefitItemUiState(LitresSubscriptionBenefitType.DISCOUNT, false),
            LitresSubscriptionBenefitItemUiState(LitresSubscriptionBenefitType.BONUS, true),
        ).map(::Benefit)
    }
}

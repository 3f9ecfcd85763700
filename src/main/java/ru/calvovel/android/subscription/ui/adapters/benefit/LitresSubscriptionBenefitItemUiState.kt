/*
 * Pairs a benefit type with whether the row shows its details part.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType

data class LitresSubscriptionBenefitItemUiState(
    val type: LitresSubscriptionBenefitType,
    val isDetailsVisible: Boolean,
)

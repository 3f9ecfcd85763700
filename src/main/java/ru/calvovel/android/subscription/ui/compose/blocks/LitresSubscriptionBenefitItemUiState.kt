/*
 * Holds which benefit a card shows and whether its details link appears.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType

data class LitresSubscriptionBenefitItemUiState(
    val type: LitresSubscriptionBenefitType,
    val isDetailsVisible: Boolean,
)

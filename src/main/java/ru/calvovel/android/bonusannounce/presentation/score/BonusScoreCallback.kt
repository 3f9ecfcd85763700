/*
 * Bundles the screen's five user actions into one value, with FAQ clicks carrying the chosen
 * BonusFaqType.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType

data class BonusScoreCallback(
    val onFaqClick: (bonusFaqType: BonusFaqType) -> Unit,
    val onCloseClick: () -> Unit,
    val onActionButtonClick: () -> Unit,
    val onHomepageClick: () -> Unit,
    val onSupportClick: () -> Unit,
)

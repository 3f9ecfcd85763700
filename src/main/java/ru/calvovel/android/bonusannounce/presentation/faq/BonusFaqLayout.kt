/*
 * Renders a bonus FAQ page as a top app bar above a padded, scrollable container whose body is
 * chosen from the given FAQ type. BonusFaqLayout builds this frame and hands the body to
 * BonusFaqByType, which maps each type to its own layout. Callbacks flow down from the caller.
 * Both bar actions use the back handler, and only the program-details body receives the full-rules
 * click handler.
 */
package ru.calvovel.android.bonusannounce.presentation.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqBonusExpireLayout
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowLoyaltyProgramWorkLayout
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToCheckBonusCountLayout
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToGetBonusesLayout
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToPayWithBonusesLayout
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqWhereToFindProgramDetailsLayout
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.components.LitresTopAppBar

@Composable
fun BonusFaqLayout(
    callback: BonusFaqCallback,
    bonusFaqType: BonusFaqType,
) = Column {
    // The navigation and close actions share onBackClick, so either one leaves the screen the same
    // way.
    LitresTopAppBar(
        onNavigationClick = callback.onBackClick,
        onCloseClick = callback.onBackClick,
        contentColor = MaterialTheme.colorScheme.contentPrimary
    )
    // The 16dp horizontal padding applies only to the FAQ body, not to the bar above it.
    LitresRootContainer(
        modifier = Modifier.padding(horizontal = 16.dp),
        scrollable = true,
        includeNavigationBars = true,
        content = { BonusFaqByType(callback, bonusFaqType) }
    )
}

@Composable
private fun BonusFaqByType(
    callback: BonusFaqCallback,
    type: BonusFaqType
) = when (type) {
    // This when has no else branch and is used as an expression, so it must list every
    // BonusFaqType value; adding a type breaks compilation until a branch is added here.
    BonusFaqType.HOW_LOYALTY_PROGRAM_WORK -> BonusFaqHowLoyaltyProgramWorkLayout()
    BonusFaqType.HOW_TO_GET_BONUSES -> BonusFaqHowToGetBonusesLayout()
    BonusFaqType.HOW_TO_PAY_WITH_BONUSES -> BonusFaqHowToPayWithBonusesLayout()
    BonusFaqType.HOW_TO_CHECK_BONUS_COUNT -> BonusFaqHowToCheckBonusCountLayout()
    BonusFaqType.BONUS_EXPIRE -> BonusFaqBonusExpireLayout()
    // This is the only body that can open the full rules, so it is the only one given a callback.
    BonusFaqType.WHERE_TO_FIND_PROGRAM_DETAILS -> BonusFaqWhereToFindProgramDetailsLayout(
        onFullBonusRulesClick = callback.onFullBonusRulesClick
    )
}

/*
 * Wires the score view model into the FAQ layout inside the app theme, adapting the view model's
 * methods into a BonusFaqCallback.
 */
package ru.calvovel.android.bonusannounce.presentation.faq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreViewModel
import ru.calvovel.android.design.compose.theme.LitresTheme

@Composable
fun BonusFaqScreen(
    viewModel: BonusScoreViewModel,
    bonusFaqType: BonusFaqType
) {
    // Because it is keyed on viewModel, the callback is built once per view model instance and
    // reused across recompositions instead of being recreated each time.
    val callback = remember(viewModel) {
        BonusFaqCallback(
            onBackClick = viewModel::onBackClick,
            onFullBonusRulesClick = viewModel::onFullBonusRulesClick
        )
    }
    LitresTheme(content = { BonusFaqLayout(callback, bonusFaqType = bonusFaqType) })
}

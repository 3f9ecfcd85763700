/*
 * Lays out the scrollable content of the bonus score screen. It shows an optional shopping button,
 * then the how-it-works block, a section title in the secondary content color and the FAQ block,
 * with fixed spacers between them. Clicks are not handled here but passed on to the lambdas held
 * by BonusScoreCallback.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.bonusannounce.R
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun BonusScoreWithoutLoyaltyConnection(
    uiState: BonusScoreUiState,
    callback: BonusScoreCallback,
) {
    LitresRootContainer(scrollable = true) {
        // The shopping button and its 16 dp top spacer appear only in the AlreadyInLoyaltyProgram
        // state; every other state starts straight with the how-it-works block.
        val showActionButton = uiState is BonusScoreUiState.AlreadyInLoyaltyProgram
        if (showActionButton) {
            LitresSpacer(height = 16.dp)
            LitresButton(
                text = stringResource(R.string.bonus_announce_go_to_shopping),
                onClick = callback.onActionButtonClick,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        HowItWorkBlock()
        LitresSpacer(height = 48.dp)
        Text(
            text = stringResource(R.string.bonus_score_what_else_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentSecondary,
        )
        LitresSpacer(height = 8.dp)
        // FAQ taps go to callback.onFaqClick, and a 64 dp spacer ends the scrolled content.
        BonusFaqBlock(onFaqClick = callback.onFaqClick)
        LitresSpacer(height = 64.dp)
    }
}

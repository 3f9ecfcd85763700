/*
 * Lays out the loyalty part of the bonus score screen inside a column. It shows a pager of loyalty
 * levels, an optional go-to-shopping button, a how-it-works block, a secondary-colored heading and
 * a FAQ block, with fixed spacers between them. Taps are not handled here but passed to the
 * handlers on callback.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentSecondary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

class BonusScoreWithLoyaltyContent(
    private val uiState: BonusScoreUiState,
    private val showGoToShopping: Boolean,
    private val callback: BonusScoreCallback
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The spacers are extensions on ColumnScope, which is why the scope is passed into invoke
        // and not just used implicitly.
        scope.LitresSpacer(24.dp)
        LoyaltyLevelsPager(uiState.levelsOfLoyalty)
        scope.LitresSpacer(16.dp)
        if (showGoToShopping) {
            // This extra spacer makes the gap above the button 32dp (16 + 16); without the button
            // the pager is followed by only 16dp.
            scope.LitresSpacer(16.dp)
            LitresButton(
                modifier = Modifier.testTag("BONUS_SCORE_LAYOUT_GO_TO_SHOPPING_BTN_TAG")
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.bonus_announce_go_to_shopping),
                onClick = callback.onHomepageClick,
            )
        }

        HowItWorkBlock()

        scope.LitresSpacer(48.dp)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.bonus_score_what_else_title),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentSecondary(),
        )

        scope.LitresSpacer(8.dp)
        BonusFaqBlock(callback.onFaqClick)
        scope.LitresSpacer(64.dp)
    }
}

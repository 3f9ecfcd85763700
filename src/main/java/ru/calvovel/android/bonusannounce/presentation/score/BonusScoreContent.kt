/*
 * Builds the bonus score screen body as a ColumnScope lambda, stacking a loyalty levels pager, an
 * optional shopping button, a how-it-works block and a FAQ block, with fixed spacers between them.
 * The state only feeds the pager, and the callback supplies the homepage and FAQ click handlers.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.layout.ColumnScope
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
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Returns the content rather than composing it, so nothing renders until the caller invokes it
 * inside its own Column.
 */
internal fun bonusScoreWithLoyaltyConnectionContent(
    state: BonusScoreUiState, callback: BonusScoreCallback, showShoppingButton: Boolean
): @Composable ColumnScope.() -> Unit = {
    LitresSpacer(24.dp)

    LoyaltyLevelsPager(state.levelsOfLoyalty)

    LitresSpacer(16.dp)

    if (showShoppingButton) {
        // With the button shown, this spacer adds to the one above for a 32dp gap before the
        // button; without it, only 16dp separates the pager from HowItWorkBlock.
        LitresSpacer(16.dp)
        LitresButton(
            text = stringResource(id = R.string.bonus_announce_go_to_shopping),
            onClick = callback.onHomepageClick,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    HowItWorkBlock()

    LitresSpacer(48.dp)
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.bonus_score_what_else_title),
        color = MaterialTheme.colorScheme.contentSecondary,
        style = LitresTextStyles.bodyM
    )

    LitresSpacer(8.dp)

    BonusFaqBlock(callback.onFaqClick)

    LitresSpacer(64.dp)
}

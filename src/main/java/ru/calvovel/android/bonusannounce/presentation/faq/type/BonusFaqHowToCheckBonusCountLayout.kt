/*
 * Displays the FAQ answer about checking the bonus count, with a title3 heading and a bodyL
 * paragraph separated by fixed spacers.
 */
package ru.calvovel.android.bonusannounce.presentation.faq.type

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun BonusFaqHowToCheckBonusCountLayout() {
    Column {
        LitresSpacer(size = 24.dp)

        // The modifier is the empty Modifier, so the text gets no extra size, padding or click
        // handling and sizes itself to its string.
        Text(
            modifier = Modifier,
            text = stringResource(ru.calvovel.android.strings.R.string.bonus_score_how_to_check_bonus_count),
            style = LitresTextStyles.title3,
            color = MaterialTheme.colorScheme.contentPrimary,
        )

        LitresSpacer(size = 16.dp)

        Text(
            modifier = Modifier,
            text = stringResource(ru.calvovel.android.strings.R.string.bonus_faq_how_to_check_bonus_count_description),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
        )

        // A caller that stacks this layout gets this 64 dp gap inside the column's measured
        // height, not as outer padding.
        LitresSpacer(size = 64.dp)
    }
}

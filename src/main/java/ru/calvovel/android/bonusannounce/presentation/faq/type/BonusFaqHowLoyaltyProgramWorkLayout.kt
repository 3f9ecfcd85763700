/*
 * Shows the FAQ answer on how the loyalty program works: a heading and one description string,
 * laid out in a parameterless column.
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
fun BonusFaqHowLoyaltyProgramWorkLayout() {
    // With no size modifier the column wraps its content, so the spacers add a fixed 24 + 16 + 64
    // = 104 dp of height on top of the two text blocks.
    Column {
        LitresSpacer(size = 24.dp)

        Text(
            modifier = Modifier,
            text = stringResource(ru.calvovel.android.strings.R.string.bonus_score_how_loyalty_program_work),
            style = LitresTextStyles.title3,
            color = MaterialTheme.colorScheme.contentPrimary,
        )

        LitresSpacer(size = 16.dp)

        // The text is looked up through stringResource, so it follows the current locale and is
        // read again when the configuration changes.
        Text(
            modifier = Modifier,
            text = stringResource(ru.calvovel.android.strings.R.string.bonus_faq_how_loyalty_program_work_description_1),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
        )

        LitresSpacer(size = 64.dp)
    }
}

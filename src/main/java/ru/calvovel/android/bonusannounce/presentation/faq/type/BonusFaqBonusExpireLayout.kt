/*
 * Renders the FAQ answer about bonus expiry as a heading over a description, in a column that
 * takes no parameters and holds no state.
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
fun BonusFaqBonusExpireLayout() {
    // Children stack top to bottom in call order, so the spacers alone set the vertical rhythm: 24
    // dp above the heading, 16 dp between the texts and 64 dp below.
    Column {
        LitresSpacer(size = 24.dp)

        Text(
            modifier = Modifier,
            text = stringResource(ru.calvovel.android.strings.R.string.bonus_score_bonus_expire),
            style = LitresTextStyles.title3,
            color = MaterialTheme.colorScheme.contentPrimary,
        )

        LitresSpacer(size = 16.dp)

        // Both texts use the primary content color and differ only in style, title3 for the
        // heading and bodyL here.
        Text(
            modifier = Modifier,
            text = stringResource(ru.calvovel.android.strings.R.string.bonus_faq_bonus_expire_description),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
        )

        LitresSpacer(size = 64.dp)
    }
}

/*
 * Supplies the label of the survey's "show later" button as a composable content slot. The
 * RowScope it receives is not used.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ru.calvovel.android.design.compose.color.buttonTertiaryContent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R as RString

internal class ShowLaterButtonText : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The text comes from the shared string resources. It is bold, centred and uses the body M
        // style, coloured with the theme's tertiary button content colour.
        Text(
            text = stringResource(RString.string.survey_show_later),
            color = MaterialTheme.colorScheme.buttonTertiaryContent,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyM,
        )
    }
}

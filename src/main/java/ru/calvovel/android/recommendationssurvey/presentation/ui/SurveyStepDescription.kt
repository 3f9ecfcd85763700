/*
 * Shows a step's heading block: a bold title and a regular-weight description stacked with a 12dp
 * gap, both centred and drawn in the primary content colour. Its width comes from the caller's
 * modifier, which the column fills.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun SurveyStepDescription(
    modifier: Modifier = Modifier,
    title: String,
    description: String
) {
    // Both texts fill the column's width, so Alignment.Start has no visible effect; the centring
    // comes from each Text's TextAlign.Center instead.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title1,
        )
        // Fixed 12dp gap between the title and the description, kept even when the description is
        // an empty string.
        LitresSpacer(height = 12.dp)
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL,
        )
    }
}

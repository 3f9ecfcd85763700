/*
 * Renders a progress block: a top row with a percentage caption and an optional secondary caption,
 * followed by a rounded progress bar. The caller passes the formatted percentage text separately
 * from the numeric progress, and nothing here checks that the two agree. Each child gets a tag
 * from ArtProgressTestTags so UI tests can find it.
 */
package ru.calvovel.android.tiles.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.components.RoundedProgressBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.tiles.ui.compose.ArtProgressTestTags.ART_PROGRESS_ADDITIONAL_TEXT_TAG
import ru.calvovel.android.tiles.ui.compose.ArtProgressTestTags.ART_PROGRESS_ROUNDED_PROGRESS_BAR_TAG
import ru.calvovel.android.tiles.ui.compose.ArtProgressTestTags.ART_PROGRESS_TEXT_TAG

@Composable
internal fun ArtProgress(
    modifier: Modifier = Modifier,
    percentageString: String,
    progress: Float,
    additionalText: String?
) {
    // The caller's modifier applies only to this outer Column. Each child starts from a fresh
    // Modifier that carries just its test tag.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.testTag(ART_PROGRESS_TEXT_TAG),
                text = percentageString,
                style = LitresTextStyles.captureS,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.contentGray2
            )
            // The 8 dp gap is added even when additionalText is null, so in that case the
            // percentage text has empty space after it.
            LitresSpacer(8.dp)
            // A null additionalText leaves out the second caption entirely. An empty string still
            // places an empty Text.
            additionalText?.let {
                Text(
                    modifier = Modifier.testTag(ART_PROGRESS_ADDITIONAL_TEXT_TAG),
                    text = it,
                    style = LitresTextStyles.captureS,
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.contentGray3
                )
            }
        }
        LitresSpacer(4.dp)
        // progress is passed through with no clamping or scaling here, so its range is whatever
        // RoundedProgressBar accepts.
        RoundedProgressBar(
            modifier = Modifier.testTag(ART_PROGRESS_ROUNDED_PROGRESS_BAR_TAG),
            progress = progress
        )
    }
}

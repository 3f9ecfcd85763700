/*
 * Draws a compact pill-shaped label: a small green flag icon followed by caption text, on a faint
 * tint of the same green. The modifier chain fits the width to the content, paints the rounded
 * background and then pads inside it. The icon and text share the accent green color. Both carry
 * tags from ArtProgressLabelTestTags so UI tests can find them.
 */
package ru.calvovel.android.tiles.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.accentGreenContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.ui.compose.ArtProgressLabelTestTags.ART_PROGRESS_LABEL_ICON_TAG
import ru.calvovel.android.tiles.ui.compose.ArtProgressLabelTestTags.ART_PROGRESS_LABEL_TEXT_TAG

@Composable
internal fun ArtProgressLabel(
    modifier: Modifier = Modifier,
    text: String
) {
    // Order matters here: background comes before padding, so the tint covers the padded area too.
    // Swapping the two would paint the tint only behind the icon and text.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .background(
                color = MaterialTheme.colorScheme.accentGreenContent.copy(alpha = 0.15f),
                shape = RoundedCornerShape(32.dp)
            )
            .padding(
                vertical = 4.dp,
                horizontal = 10.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            modifier = Modifier
                .testTag(ART_PROGRESS_LABEL_ICON_TAG)
                .size(12.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_flag_green),
            tint = MaterialTheme.colorScheme.accentGreenContent,
            contentDescription = null
        )
        LitresSpacer(4.dp)
        Text(
            modifier = Modifier.testTag(ART_PROGRESS_LABEL_TEXT_TAG),
            text = text,
            style = LitresTextStyles.captureS,
            color = MaterialTheme.colorScheme.accentGreenContent,
            textAlign = TextAlign.Center
        )
    }
}

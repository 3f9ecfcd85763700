/*
 * Draws one row of an audio serial episode list: a title cut to a single line, an optional line of
 * details and comment count, an optional price on the right, and a divider underneath.
 * AudioSerialEpisode lays out the row and calls EpisodeDetails only when that function has
 * something to draw. EpisodeDetails writes the detail strings in order, puts DetailSeparator dots
 * between them, and can add a comment icon with its count at the end. DetailSeparator has a
 * RowScope receiver, so it can only be called inside a Row such as the one EpisodeDetails builds.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun EpisodeDetails(item: AudioSerialEpisodeAdapterItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        item.details.forEachIndexed { index, value ->
            if (index > 0) {
                DetailSeparator()
            }
            Text(
                text = value,
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.contentGray3,
            )
        }
        if (item.isAudioSerialCommentsEnabled) {
            // The comments block gets a leading dot only when some detail comes before it, so with
            // no details the icon starts at the row's left edge.
            if (item.details.isNotEmpty()) {
                DetailSeparator()
            }
            Image(
                painter = painterResource(id = R.drawable.ic_comments),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.contentOnSecondary)
            )
            LitresSpacer(4.dp)
            Text(
                text = item.commentsCount.toString(),
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.contentOnSecondary
            )
        }
    }
}

@Composable
fun RowScope.DetailSeparator() {
    LitresSpacer(6.dp)
    Box(
        Modifier
            .size(4.dp)
            .background(
                color = MaterialTheme.colorScheme.contentGray4.copy(alpha = 0.5f),
                shape = RoundedCornerShape(4.dp)
            )
    )
    LitresSpacer(6.dp)
}

@Composable
fun AudioSerialEpisode(
    item: AudioSerialEpisodeAdapterItem,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left after the price, so a long title is
            // cut with an ellipsis and does not push the price off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title,
                    style = LitresTextStyles.bodyL,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // This is the same condition under which EpisodeDetails draws anything, so the 4
                // dp spacer never sits above an empty details line.
                if (item.details.isNotEmpty() || item.isAudioSerialCommentsEnabled) {
                    LitresSpacer(4.dp)
                    EpisodeDetails(item)
                }
            }
            // Reading the property into a local lets the null check smart-cast it to a non-null
            // String for Text.
            val price = item.price
            if (price != null) {
                LitresSpacer(12.dp)
                Text(
                    text = price,
                    style = LitresTextStyles.capture,
                    color = MaterialTheme.colorScheme.accentBlueContent
                )
            }
        }

        // The divider is outside the padded Row, so it spans the full width with no side insets.
        HorizontalDivider(thickness = 2.dp, color = MaterialTheme.colorScheme.contentGray5)
    }
}

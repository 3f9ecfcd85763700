/*
 * Draws one chapter row of a draft book: the title, an optional detail line, an availability label
 * on the right and a divider underneath. DraftChapter lays out the row and passes its parameters
 * to DetailInfo, which builds the date and comment line, and to AvailabilityLabel, which picks the
 * right-hand badge. isEnabled both switches the click on or off and picks the title colour. The
 * two previews show a free chapter and a "soon" chapter.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getAccentGreenContent
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentGray4
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * The whole column, divider included, is the click target; when isEnabled is false the click is
 * ignored and the title uses the secondary content colour instead of the primary one.
 */
@Composable
fun DraftChapter(
    title: String,
    releaseDate: String,
    count: Int,
    isSoon: Boolean,
    isFree: Boolean,
    isEnabled: Boolean,
    hasComments: Boolean,
    onCLick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(enabled = isEnabled, onClick = onCLick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row is at least 72dp tall even with a one-line title, and SpaceBetween pushes the
        // availability label to the right edge.
        Row(
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 72.dp)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column only the width left after the 16dp spacer and the
            // label, so a long title wraps instead of pushing the label out of view.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = if (isEnabled)
                        getContentPrimary(MaterialTheme.colorScheme) else getContentOnSecondary(MaterialTheme.colorScheme),
                    overflow = TextOverflow.Visible,
                    style = LitresTextStyles.bodyL
                )
                // The detail line and its 4dp gap appear only when there is a date or comments, so
                // a row with neither is not padded by an empty line.
                if (releaseDate.isNotEmpty() || hasComments) {
                    Spacer(modifier = Modifier.height(4.dp))
                    DetailInfo(isSoon, releaseDate, count, hasComments)
                }
            }
            LitresSpacer(16.dp)
            AvailabilityLabel(
                isSoon = isSoon,
                isFree = isFree
            )
        }
        HorizontalDivider(
            color = getContentGray5(MaterialTheme.colorScheme)
        )
    }
}

/**
 * Builds the line from left to right: date, dot separator, comment icon, count. With text
 * "12.10.2025", isSoon true, hasComments true and count 1, it shows the will_be_available_at
 * string formatted with the date, 6dp, the dot, 6dp, the icon, 4dp and "1".
 */
@Composable
internal fun DetailInfo(
    isSoon: Boolean,
    text: String,
    count: Int,
    hasComments: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (text.isNotEmpty()) {
            Text(
                text = if (isSoon) stringResource(R.string.will_be_available_at, text) else text,
                color = getContentGray3(MaterialTheme.colorScheme),
                style = LitresTextStyles.capture
            )

            // The dot sits inside the date branch, so it appears only when both a date and
            // comments are shown and never starts the line.
            if (hasComments) {
                LitresSpacer(6.dp)
                // A 4dp box with 4dp corner radius comes out as a circle, because the radius is at
                // least half the side; it is drawn in gray4 at half opacity.
                Box(
                    modifier = Modifier
                        .size(4.dp)
                        .background(
                            color = getContentGray4(colorScheme = MaterialTheme.colorScheme)
                                .copy(alpha = 0.5f),
                            shape = RoundedCornerShape(4.dp)
                        )
                )
                LitresSpacer(6.dp)
            }
        }
        // The comment block does not depend on the date, so with an empty date it starts the line;
        // count is printed as given, zero included.
        if (hasComments) {
            Image(
                painter = painterResource(ru.calvovel.android.bookcard.R.drawable.ic_comments),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            LitresSpacer(4.dp)
            Text(
                text = count.toString(),
                color = getContentOnSecondary(MaterialTheme.colorScheme),
                style = LitresTextStyles.capture
            )
        }
    }
}

/**
 * The RowScope receiver makes align available. isSoon wins over isFree; when both are false
 * nothing is drawn and only the 16dp spacer stays at the end of the row.
 */
@Composable
internal fun RowScope.AvailabilityLabel(
    isSoon: Boolean,
    isFree: Boolean
) {
    if (isSoon) {
        // background comes before padding in the chain, so the tinted rounded pill also covers the
        // 8dp by 2dp padding around the text.
        Text(
            text = stringResource(R.string.soon),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .background(
                    color = getAccentGreenContent(MaterialTheme.colorScheme).copy(alpha = .2f),
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = getContentPrimary(MaterialTheme.colorScheme),
            fontWeight = FontWeight.Normal,
            style = LitresTextStyles.capture
        )

    } else if (isFree) {
        Text(
            text = stringResource(R.string.art_offer_free_price),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = getAccentGreenContent(MaterialTheme.colorScheme),
            style = LitresTextStyles.bodyM
        )
    }
}

/**
 * Shows a disabled free chapter with a plain date and one comment.
 */
@Preview(showBackground = true)
@Composable
fun DraftChapterPreview() {
    DraftChapter(
        title = "Глава 1",
        releaseDate = "12.10.2025",
        count = 1,
        isSoon = false,
        isFree = true,
        isEnabled = false,
        hasComments = true,
        onCLick = {}
    )
}

/**
 * Shows the soon state: the date is wrapped in the availability phrase and the green "soon" pill
 * replaces the free label.
 */
@Preview(showBackground = true)
@Composable
fun DraftChapterPreviewSoonInSales() {
    DraftChapter(
        title = "Глава 1",
        releaseDate = "12.10.2025",
        count = 1,
        isSoon = true,
        isFree = false,
        isEnabled = false,
        hasComments = true,
        onCLick = {}
    )
}

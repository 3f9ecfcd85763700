/*
 * Draws a five-star rating control with a title below it and, when the rating is nonzero, a small
 * badge showing the number. RatingBar places the three pieces in a ConstraintLayout: the stars at
 * the top-left, the title 16dp under them and the badge 12dp to their right. A tap on a star
 * reports its 1-based position through the optional callback, and a tap on the badge reports 0. No
 * rating is stored here, so the display changes only when the caller passes the new value back in.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.accentOrangeSurface
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The rating is drawn as given: any value of 5 or more fills every star, and any nonzero value
 * shows the badge with the raw number. starSize is read as dp. If onRatingChanged is null, the
 * control is display-only.
 */
@Composable
fun RatingBar(
    rating: Int,
    title: String,
    onRatingChanged: ((Int) -> Unit)? = null,
    starSize: Int = 32
) {
    ConstraintLayout(
        modifier = Modifier.testTag("RATING_BAR_ROOT_TAG")
    ) {
        // All three references are always created, but indicatorRef is constrained only when the
        // badge is composed.
        val (titleRef, starRatingRef, indicatorRef) = createRefs()
        Text(
            modifier = Modifier
                .constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    // The title is anchored below the stars, and the stars sit at the top of the
                    // parent.
                    top.linkTo(starRatingRef.bottom, margin = 16.dp)
                }
                .testTag("RATING_BAR_TITLE_TAG"),
            text = title,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.capture,
            fontWeight = FontWeight.Medium
        )
        RatingStars(
            modifier = Modifier
                .constrainAs(starRatingRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .testTag("RATING_BAR_STARS_TAG"),
            rating = rating,
            onRatingChange = onRatingChanged,
            starSize = starSize
        )
        // A rating of 0 means nothing is selected, so the badge is left out rather than showing
        // "0".
        if (rating != 0) {
            RatingIndicator(
                modifier = Modifier
                    .constrainAs(indicatorRef) {
                        start.linkTo(starRatingRef.end, 12.dp)
                        // The 2dp top margin sets the badge slightly below the top edge of the
                        // stars instead of flush with it.
                        top.linkTo(starRatingRef.top, 2.dp)
                    }
                    // Tapping the indicator resets the rating
                    .clickable { onRatingChanged?.invoke(0) }
                    .testTag("RATING_BAR_INDICATOR_TAG"),
                rating = rating
            )
        }
    }
}

@Composable
fun RatingStars(
    modifier: Modifier = Modifier,
    rating: Int,
    onRatingChange: ((Int) -> Unit)? = null,
    starSize: Int = 32
) {
    // The painters are remembered, so the two vectors are not rebuilt on each recomposition and
    // are shared by all five stars.
    val starFull = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.ic_start_orange_smooth))
    val starEmpty = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.ic_star_grey_smooth))
    Row(
        modifier = modifier.testTag("RATING_BAR_STARS_ROW_TAG"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)

    ) {
        // Stars are filled up to the rating. For example, with a rating of 3 stars 1 to 3 are full
        // and 4 and 5 are empty, and tapping the fourth star calls the callback with 4.
        repeat(5) {
            val starIndex = it + 1
            // A star has no ripple because indication is null, and its click is disabled when
            // there is no callback. Each star remembers its own interaction source.
            Image(
                painter = if (rating >= starIndex) starFull else starEmpty,
                contentDescription = null,
                modifier = Modifier
                    .testTag("RATING_BAR_STARS_IMAGE_TAG")
                    .size(starSize.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = onRatingChange != null,
                        onClick = { onRatingChange?.invoke(starIndex) }
                    )
            )
        }
    }
}

@Composable
internal fun RatingIndicator(
    modifier: Modifier = Modifier,
    rating: Int
) {
    // The background comes before the padding, so the rounded orange fill also covers the 4dp side
    // padding. The 27dp minimum width keeps the badge from shrinking below that width for short
    // numbers such as a single digit.
    Row(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.accentOrangeSurface,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 4.dp)
            .widthIn(min = 27.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The badge reuses the grey star drawable, but the contentOnAccent tint replaces its own
        // colour.
        Icon(
            modifier = Modifier
                .testTag("RATING_BAR_INDICATOR_ICON_TAG")
                .size(8.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_star_grey_smooth),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentOnAccent
        )
        LitresSpacer(width = 2.dp)
        // The text is the unclamped rating, the same value that controls which stars are filled.
        Text(
            modifier = Modifier.testTag("RATING_BAR_INDICATOR_TEXT_TAG"),
            text = rating.toString(),
            color = MaterialTheme.colorScheme.contentOnAccent,
            style = LitresTextStyles.capture,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
        )

    }
}

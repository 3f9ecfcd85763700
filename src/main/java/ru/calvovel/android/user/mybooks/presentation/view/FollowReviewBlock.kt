/*
 * Compose UI for a dismissable prompt asking the user to rate a book. FollowReviewBlock draws a
 * rounded card holding the body (cover, title text and stars) and a close icon, with
 * FollowReviewData supplying the cover, its height and the title. Ratings reach the caller through
 * onReviewClick: a star tap passes the chosen rating, while a tap elsewhere on the card passes 0.
 * Dismissal goes only through onCloseClick.
 */
package ru.calvovel.android.user.mybooks.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.RatingStars
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R.string as strings

@Composable
fun FollowReviewBlock(
    followReviewData: FollowReviewData,
    onReviewClick: (rating: Int) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Padding applied before clip and background acts as an outer margin (16dp at the sides, 20dp
    // at the bottom). The final 8dp padding, applied after clickable, insets the content inside
    // the tappable, ripple-drawn area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 20.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.backgroundAccentNew)
            .clickable(
                interactionSource = null,
                indication = ripple()
            ) { onReviewClick(0) }
            .padding(8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        FollowReviewBlockBody(followReviewData, onReviewClick)
        LitresSpacer(8.dp)
        FollowReviewBlockClose(onCloseClick)
    }
}

@Composable
fun RowScope.FollowReviewBlockBody(
    followReviewData: FollowReviewData,
    onReviewClick: (rating: Int) -> Unit,
) {
    // The 1f weight lets the body take all the row width left after the 8dp spacer and the close
    // icon, which keeps the icon at the right edge.
    Row(
        modifier = Modifier
            .padding(4.dp)
            .weight(weight = 1f),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        FollowReviewBlockCover(
            cover = followReviewData.coverUrl,
            height = followReviewData.coverHeight
        )
        LitresSpacer(12.dp)
        FollowReviewRating(
            title = followReviewData.title,
            onReviewClick,
        )
    }
}

@Composable
fun FollowReviewBlockClose(onCloseClick: () -> Unit) {
    // Padding comes before size, so only the 16dp icon itself is clickable. A tap on the
    // surrounding 16dp padding falls through to the card's click and reports rating 0.
    Icon(
        painter = painterResource(id = R.drawable.ic_close_24),
        contentDescription = stringResource(id = strings.close_description),
        modifier = Modifier
            .padding(16.dp)
            .size(16.dp)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onCloseClick
            ),
        tint = MaterialTheme.colorScheme.contentGray3
    )
}

@Composable
fun FollowReviewBlockCover(cover: ArtCover, height: Int) {
    // Width is fixed at 40dp, while height is the caller's Int read as dp; for example, a
    // coverHeight of 60 gives a 40x60dp cover.
    ArtImage(
        artCover = cover,
        contentDescription = null,
        modifier = Modifier
            .width(40.dp)
            .height(height = height.dp)
            .clip(RoundedCornerShape(6.dp)),
        placeholderColor = R.color.book_card_view_placeholder
    )
}

@Composable
fun RowScope.FollowReviewRating(title: String, onReviewClick: (rating: Int) -> Unit) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center,
    ) {
        // The title is inserted as the format argument of rate_book, and a long result is cut to
        // one line with an ellipsis.
        Text(
            text = stringResource(strings.rate_book, title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.capture,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        LitresSpacer(8.dp)
        // The stars always start at 0 on every composition because no selected rating is kept
        // here. The tapped star value goes straight to onReviewClick.
        RatingStars(
            rating = 0,
            onRatingChange = onReviewClick,
            starSize = 24
        )
    }
}

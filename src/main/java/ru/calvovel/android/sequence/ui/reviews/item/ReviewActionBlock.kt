/*
 * Renders a review's action row: a like and a dislike reaction, each an icon button with its
 * count, then a spacer and, when replies are allowed, a reply text button. The user's reaction in
 * ReviewActionBlockUiState sets the tint of both reactions, so the chosen one is highlighted and
 * the other greyed. Clicks change nothing here. They go to ReviewItemCallbacks with the review id
 * and type, and any new state must arrive as a fresh ReviewActionBlockUiState.
 */
package ru.calvovel.android.sequence.ui.reviews.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.serviceErrorContent
import ru.calvovel.android.design.compose.color.servicesSuccessContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.R
import ru.calvovel.android.sequence.ui.reviews.ReviewType

@Composable
internal fun ReviewActionBlock(
    reviewId: Long,
    reviewActionBlockUiState: ReviewActionBlockUiState,
    userDisplayName: String,
    reviewType: ReviewType,
    canReply: Boolean,
    reviewItemCallbacks: ReviewItemCallbacks,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // LIKED gives the like item the success colour and DISLIKED greys it. NEUTRAL leaves it
        // null, so ReactionItem falls back to default colours.
        val likeEffectColor = when (reviewActionBlockUiState.reaction) {
            UserReviewReaction.LIKED -> MaterialTheme.colorScheme.servicesSuccessContent
            UserReviewReaction.NEUTRAL -> null
            UserReviewReaction.DISLIKED -> MaterialTheme.colorScheme.contentGray3
        }
        // The callback gets the reaction as it stood before this click, not the result of it. For
        // example, a click while LIKED passes LIKED.
        ReactionItem(
            iconResId = R.drawable.ic_like_outline,
            contentDesc = R.string.like,
            count = reviewActionBlockUiState.likesCount,
            tint = likeEffectColor,
            onClick = {
                reviewItemCallbacks.onLikeClick(reviewId, reviewType, reviewActionBlockUiState.reaction)
            }
        )

        // Mirrors the like colours: DISLIKED gives this item the error colour, LIKED greys it, and
        // NEUTRAL leaves both items untinted.
        val dislikeEffectColor = when (reviewActionBlockUiState.reaction) {
            UserReviewReaction.LIKED -> MaterialTheme.colorScheme.contentGray3
            UserReviewReaction.NEUTRAL -> null
            UserReviewReaction.DISLIKED -> MaterialTheme.colorScheme.serviceErrorContent
        }
        ReactionItem(
            iconResId = R.drawable.ic_dislike_outline,
            contentDesc = R.string.dislike,
            count = reviewActionBlockUiState.dislikesCount,
            tint = dislikeEffectColor,
            onClick = {
                reviewItemCallbacks.onDislikeClick(reviewId, reviewType, reviewActionBlockUiState.reaction)
            }
        )
        LitresWeightSpacer(16.dp, 1f)
        // When canReply is false, neither the reply button nor its trailing 16.dp spacer is added.
        if (canReply) {
            ReplyButton(reviewId, userDisplayName, reviewItemCallbacks)
            LitresSpacer(16.dp)
        }
    }
}

/**
 * Draws one reaction: an icon button and its count, with 8.dp of padding on both sides. A null
 * tint keeps the icon at LocalContentColor and the count at Color.Unspecified, so Text takes its
 * colour from the style or the surrounding content.
 */
@Composable
private fun ReactionItem(
    @DrawableRes iconResId: Int,
    @StringRes contentDesc: Int,
    count: Int,
    tint: Color?,
    onClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LitresSpacer(8.dp)
        IconButton(
            modifier = Modifier.size(30.dp),
            onClick = onClick
        ) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = stringResource(contentDesc),
                tint = tint ?: LocalContentColor.current,
            )
        }
        LitresSpacer(4.dp)
        Text(
            text = count.toString(),
            style = LitresTextStyles.bodyM,
            color = tint ?: Color.Unspecified,
        )
        LitresSpacer(8.dp)
    }
}

/**
 * Draws the reply action as clickable text whose label is the same string resource.
 */
@Composable
private fun ReplyButton(
    reviewId: Long,
    userDisplayName: String,
    callbacks: ReviewItemCallbacks,
) {
    val contentDesc = stringResource(R.string.review_reply)
    Text(
        text = contentDesc,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                onClick = { callbacks.onReplyClick(reviewId, userDisplayName) },
            )
            .padding(horizontal = 4.dp),
        color = MaterialTheme.colorScheme.accentBlueContent,
        fontWeight = FontWeight.Medium,
        style = LitresTextStyles.bodyM
    )
}

/*
 * Renders one review card with its replies in Compose. ReviewItem draws the top-level review
 * through ReviewBody. Below it, the item shows either every reply, indented through ReplyItem, or
 * a collapsed MoreRepliesBlock. ReviewBody serves both reviews and replies, which differ only in
 * the ReviewType passed down. All data comes from ReviewUiState and every user action leaves
 * through ReviewItemCallbacks; the only thing kept here is one remembered click lambda.
 */
package ru.calvovel.android.reviews.ui.compose.item

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentOrangeSurface
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.R as ReviewsR
import ru.calvovel.android.strings.R as StringsR

/**
 * Draws one review or reply card; isAlwaysAuthorized reaches the action block as its enabled flag.
 */
@Composable
fun ReviewBody(
    state: ReviewUiState,
    callbacks: ReviewItemCallbacks,
    reviewType: ReviewType,
    isAlwaysAuthorized: Boolean,
) {
    // Background and the optional border come before padding, so both cover the full card while
    // the content sits inset. They share the 16dp shape, so the outline follows the fill's
    // corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundAccent,
                shape = RoundedCornerShape(16.dp)
            )
            .then(
                // Highlights the review that is currently being replied to
                if (state.isReplying) {
                    // Coming after background in the chain, the border is drawn on top of the
                    // fill.
                    Modifier.border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.accentOrangeSurface,
                        shape = RoundedCornerShape(16.dp)
                    )
                } else Modifier
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A moderator-removed entry skips header, text and action block entirely and shows only
        // the placeholder row.
        if (!state.isRemovedByModerator) {
            ReviewHeader(
                reviewType = reviewType,
                reviewHeaderUiState = state.reviewHeaderUiState,
                reviewItemCallbacks = callbacks
            )

            LitresSpacer(size = 8.dp)

            ReviewText(
                reviewId = state.id,
                reviewTextUiState = state.reviewTextUiState,
                reviewType = reviewType,
                onExpandClick = callbacks.onExpandClick,
                onChangeCanTextExpand = callbacks.onChangeCanTextExpand
            )

            LitresSpacer(size = 12.dp)

            // The author's display name comes from the header state rather than the action block
            // state.
            ReviewActionBlock(
                reviewId = state.id,
                reviewActionBlockUiState = state.reviewActionBlockUiState,
                userDisplayName = state.reviewHeaderUiState.userDisplayName,
                reviewType = reviewType,
                reviewItemCallbacks = callbacks,
                enabled = isAlwaysAuthorized
            )
        } else {
            // These 4dp gaps add to the card's 12dp vertical padding, giving 16dp above and below
            // the placeholder.
            LitresSpacer(size = 4.dp)
            RemovedByModeratorReview(onClick = callbacks.onOpenReviewWritingRulesClick)
            LitresSpacer(size = 4.dp)
        }
    }
}

/**
 * The whole row, message and question-mark icon together, is one touch target for opening the
 * review rules.
 */
@Composable
fun RemovedByModeratorReview(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable(onClick = { onClick() }),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(StringsR.string.review_comment_was_removed_by_moderator),
            color = MaterialTheme.colorScheme.primary,
            style = LitresTextStyles.bodyL
        )

        LitresSpacer(size = 8.dp)

        // The content description labels the icon for screen readers as the link to the rules.
        Image(
            painter = painterResource(id = ReviewsR.drawable.ic_questionmark),
            contentDescription = stringResource(StringsR.string.go_to_review_rules)
        )
    }
}

/**
 * animateContentSize makes the height change smooth when replies switch between expanded and
 * collapsed.
 */
@Composable
fun ReviewItem(
    reviewUiState: ReviewUiState,
    reviewItemCallbacks: ReviewItemCallbacks,
    isAlwaysAuthorized: Boolean,
) {
    Column(
        modifier = Modifier
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReviewBody(reviewUiState, reviewItemCallbacks, ReviewType.Review, isAlwaysAuthorized)

        LitresSpacer(size = 8.dp)

        // Spacing, traced: with no replies, only the 8dp after the body appears. When expanded
        // with two replies, each reply adds 8dp and a closing 8dp follows, giving 16dp after the
        // last one. When collapsed, 8+8 lie above the block and 8+8 below it.
        if (reviewUiState.replies.isNotEmpty()) {
            if (reviewUiState.areRepliesExpanded) {
                reviewUiState.replies.forEach {
                    ReplyItem(it, reviewItemCallbacks, isAlwaysAuthorized)
                    LitresSpacer(size = 8.dp)
                }
            } else {
                LitresSpacer(size = 8.dp)
                // The count is the size of the full reply list, so the label reports every hidden
                // reply.
                MoreRepliesBlock(
                    repliesCount = reviewUiState.replies.size,
                    onMoreRepliesClick = remember(reviewUiState, reviewItemCallbacks) {
                        { reviewItemCallbacks.onMoreRepliesClick(reviewUiState.id) }
                    }
                )
                LitresSpacer(size = 8.dp)
            }
            LitresSpacer(size = 8.dp)
        }
    }
}

@Composable
fun ReplyItem(
    reviewUiState: ReviewUiState,
    reviewItemCallbacks: ReviewItemCallbacks,
    isAlwaysAuthorized: Boolean,
) {
    // The 16dp leading spacer indents a reply under its parent review.
    Row(verticalAlignment = Alignment.Top) {
        LitresSpacer(size = 16.dp)
        ReviewBody(reviewUiState, reviewItemCallbacks, ReviewType.Reply, isAlwaysAuthorized)
    }
}

@Composable
fun MoreRepliesBlock(repliesCount: Int, onMoreRepliesClick: () -> Unit) {
    // The 24dp offset places the link deeper than the 16dp reply indent.
    Row(verticalAlignment = Alignment.CenterVertically) {
        LitresSpacer(size = 24.dp)

        // Clipping before clickable bounds the ripple to the 8dp rounded shape. Padding after
        // clickable lies inside the touch area.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    onClick = onMoreRepliesClick
                )
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The icon is decorative, so the text beside it carries the meaning for accessibility.
            Image(
                painter = painterResource(R.drawable.ic_next_comments),
                contentDescription = null
            )

            LitresSpacer(size = 8.dp)

            // The count both selects the plural form and fills the format argument; for 3, the
            // form for three is chosen and 3 is substituted.
            Text(
                text = pluralStringResource(
                    StringsR.plurals.more_replies,
                    repliesCount,
                    repliesCount
                ),
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.accentBlueContent,
                style = LitresTextStyles.bodyL
            )
        }
    }
}

/*
 * Renders one review card in a Compose list together with its reply thread. ReviewItem draws the
 * review through ReviewBody, then either lists each reply as an indented ReplyItem or, while
 * collapsed, shows a MoreRepliesBlock whose click sends the review id back through
 * ReviewItemCallbacks. Reviews and replies share ReviewBody and differ only in the ReviewType it
 * forwards, and a moderator-removed entry shrinks to one notice that links to the writing rules.
 * State flows down from ReviewUiState, user actions flow up only through the callbacks object, and
 * loadRepliesInProgress reaches every body unchanged.
 */
package ru.calvovel.android.sequence.ui.reviews.item

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentOrangeSurface
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.R
import ru.calvovel.android.sequence.ui.reviews.ReviewType

@Composable
fun ReviewItem(
    reviewUiState: ReviewUiState,
    reviewItemCallbacks: ReviewItemCallbacks,
    loadRepliesInProgress: Boolean
) {
    // animateContentSize animates the height change when areRepliesExpanded flips, instead of
    // letting the card jump between sizes.
    Column(
        modifier = Modifier.animateContentSize()
    ) {
        ReviewBody(
            uiState = reviewUiState,
            type = ReviewType.Review,
            callbacks = reviewItemCallbacks,
            loadRepliesInProgress = loadRepliesInProgress
        )

        LitresSpacer(height = 8.dp)

        // With an empty reply list nothing follows the 8dp spacer, so a review without replies
        // gets no extra trailing gap.
        if (reviewUiState.replies.isNotEmpty()) {
            if (reviewUiState.areRepliesExpanded) {
                // Replies reuse the parent's callbacks object and loading flag, and each one is
                // followed by its own 8dp gap.
                reviewUiState.replies.forEach { replyUiState ->
                    ReplyItem(
                        reviewUiState = replyUiState,
                        reviewItemCallbacks = reviewItemCallbacks,
                        loadRepliesInProgress = loadRepliesInProgress
                    )

                    LitresSpacer(height = 8.dp)
                }
            } else {
                // The collapsed branch places 8dp above and 8dp below the block, and the shared
                // spacer after this branch adds another 8dp, giving 16dp under the block.
                LitresSpacer(height = 8.dp)

                // The count is the full size of the replies list, so a list with three entries
                // shows the plural text for 3.
                MoreRepliesBlock(
                    remainingReplies = reviewUiState.replies.size,
                    onMoreRepliesClick = { reviewItemCallbacks.onMoreRepliesClick(reviewUiState.id) }
                )

                LitresSpacer(height = 8.dp)
            }

            LitresSpacer(height = 8.dp)
        }
    }
}

@Composable
fun ReplyItem(
    reviewUiState: ReviewUiState,
    reviewItemCallbacks: ReviewItemCallbacks,
    loadRepliesInProgress: Boolean
) {
    Row(verticalAlignment = Alignment.Top) {
        // The 16dp indent sets replies apart from the parent review, and the body's fillMaxWidth
        // takes the rest of the row.
        LitresSpacer(width = 16.dp)

        ReviewBody(
            uiState = reviewUiState,
            type = ReviewType.Reply,
            callbacks = reviewItemCallbacks,
            loadRepliesInProgress = loadRepliesInProgress
        )
    }
}

@Composable
fun MoreRepliesBlock(
    remainingReplies: Int,
    onMoreRepliesClick: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        LitresSpacer(width = 24.dp)

        // clip comes before clickable so the touch ripple keeps the 8dp rounded corners, and
        // padding after clickable stays inside the touch area.
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onMoreRepliesClick)
                .padding(horizontal = 4.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_next_comments),
                contentDescription = null
            )

            LitresSpacer(width = 8.dp)

            // The same number picks the plural form through count and fills the placeholder
            // through formatArgs.
            Text(
                text = pluralStringResource(
                    id = R.plurals.more_replies,
                    count = remainingReplies,
                    formatArgs = *arrayOf(remainingReplies)
                ),
                style = LitresTextStyles.bodyL,
                color = MaterialTheme.colorScheme.accentBlueContent,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@Composable
private fun RemovedByModeratorReview(
    onOpenReviewWritingRulesClick: () -> Unit
) {
    // The whole row, text and icon alike, opens the writing rules on click.
    Row(modifier = Modifier.clickable { onOpenReviewWritingRulesClick() }) {
        Text(
            text = stringResource(R.string.review_comment_was_removed_by_moderator),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.primary
        )

        LitresSpacer(width = 8.dp)

        Image(
            painter = painterResource(id = R.drawable.ic_questionmark),
            contentDescription = stringResource(R.string.go_to_review_rules)
        )
    }
}

@Composable
private fun ReviewBody(
    uiState: ReviewUiState,
    callbacks: ReviewItemCallbacks,
    type: ReviewType,
    loadRepliesInProgress: Boolean
) {
    // The modifier is rebuilt on each composition, so the orange border follows isReplying as it
    // changes.
    val finalModifier: Modifier = Modifier.collectReviewBodyModifier(uiState)
    Column(modifier = finalModifier) {
        // A removed entry shows no header, text or action block, so only the rules callback is
        // used in this branch.
        if (uiState.isRemovedByModerator) {
            LitresSpacer(height = 4.dp)
            RemovedByModeratorReview(
                onOpenReviewWritingRulesClick = callbacks.onOpenReviewWritingRulesClick
            )
            LitresSpacer(height = 4.dp)
        } else {
            ReviewHeader(
                reviewType = type,
                callbacks = callbacks,
                state = uiState.reviewHeaderUiState
            )

            LitresSpacer(height = 8.dp)

            // The review id is passed along so the expand and can-expand callbacks know which
            // entry they refer to.
            ReviewText(
                reviewId = uiState.id,
                state = uiState.reviewTextUiState,
                type = type,
                onExpandClick = callbacks.onExpandClick,
                onChangeCanTextExpand = callbacks.onChangeCanTextExpand
            )

            LitresSpacer(height = 12.dp)

            // The action block gets the author's display name from the header state instead of its
            // own state, along with the shared loading flag.
            ReviewActionBlock(
                reviewId = uiState.id,
                callbacks = callbacks,
                state = uiState.reviewActionBlockUiState,
                reviewerName = uiState.reviewHeaderUiState.userDisplayName,
                reviewType = type,
                loadReplies = loadRepliesInProgress
            )
        }
    }
}

// Rounded accent background, outlined in orange while a reply is being written
@Composable
private fun Modifier.collectReviewBodyModifier(uiState: ReviewUiState): Modifier =
    fillMaxWidth()
        .background(
            color = MaterialTheme.colorScheme.backgroundAccent,
            shape = RoundedCornerShape(16.dp)
        )
        .then(
            if (uiState.isReplying) {
                // The border comes after the background and before the padding, so it is drawn on
                // the card's outer edge while the content is inset 16dp by 12dp inside it.
                Modifier.border(
                    width = 2.dp,
                    color = MaterialTheme.colorScheme.accentOrangeSurface,
                    shape = RoundedCornerShape(16.dp)
                )
            } else {
                Modifier
            }
        )
        .padding(horizontal = 16.dp, vertical = 12.dp)

/*
 * Shows the screen for writing a reply to a review: a centered notice when the review is hidden by
 * the user, otherwise a lazy list with the review first and its replies after it. The review's
 * isHiddenByUser flag picks the branch. ReviewPart holds one list state that the list and two
 * scroll effects share. One effect scrolls to the reply position when the keyboard inset appears.
 * The other watches the event state and scrolls to the last reply on ScrollToTheEnd.
 */
package ru.calvovel.android.reviews.ui.compose.reply.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.ui.compose.item.ReviewBody
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentUiEventState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentUiState
import ru.calvovel.android.strings.R

@Composable
internal fun WriteReplyForCommentDataLayout(
    writeReplyForCommentUiState: WriteReplyForCommentUiState.WriteReplyForCommentData,
    uiEventState: State<WriteReplyForCommentUiEventState>,
    callbacks: WriteReplyForCommentCallbacks
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the review is hidden, ReviewPart is never composed, so neither the list nor its
        // scroll effects run.
        if (writeReplyForCommentUiState.reviewUiState.isHiddenByUser) {
            AllReviewsHidden()
        } else ReviewPart(
            writeReplyForCommentUiState,
            uiEventState,
            callbacks
        )
    }
}

@Composable
private fun AllReviewsHidden() {
    // Fills the whole space and centers its content both ways, so the single notice text sits in
    // the middle of the screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.you_have_hidden_the_user_review),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}

@Composable
private fun ReviewPart(
    data: WriteReplyForCommentUiState.WriteReplyForCommentData,
    state: State<WriteReplyForCommentUiEventState>,
    callbacks: WriteReplyForCommentCallbacks
) {
    // This state is shared by the LazyColumn and both effects below, so each animated scroll moves
    // the list that is on screen.
    val lazyListState = rememberLazyListState()

    val ime = WindowInsets.ime
    val density = LocalDensity.current
    // The keyboard's bottom inset is in pixels and is 0 while the keyboard is hidden. As an effect
    // key, it restarts the scroll whenever the keyboard opens, closes or resizes.
    val bottom = ime.getBottom(density)

    // Scrolls to the reply position while the keyboard is shown for a reply
    LaunchedEffect(data.replyPosition, bottom) {
        // The scroll needs a non-null position, an open keyboard and a non-empty reply name.
        // Negative positions are clamped to 0, so -1 scrolls to the review at the top.
        val position = data.replyPosition
        if (position != null && bottom > 0 && !data.userNameForReplying.isNullOrEmpty()) {
            lazyListState.animateScrollToItem(position.coerceAtLeast(0))
        }
    }

    // The effect below is keyed on Unit and is never restarted, so it reads data through this
    // holder to get the latest replies instead of the first ones.
    val currentData = rememberUpdatedState(data)

    // snapshotFlow emits only when state.value changes to an unequal value, so a repeated equal
    // event does not scroll again.
    LaunchedEffect(Unit) {
        snapshotFlow { state.value }
            .collect {
                if (it is WriteReplyForCommentUiEventState.ScrollToTheEnd) {
                    // The review is at index 0 and the replies are at 1..n, so index n is the last
                    // reply; with 3 replies, the target is index 3.
                    lazyListState.animateScrollToItem(currentData.value.reviewUiState.replies.size)
                }
                callbacks.pageCallbacks.onUiEventConsumed
            }
    }

    ReviewPartBody(data.reviewUiState, lazyListState, callbacks)
}

@Composable
private fun ReviewPartBody(
    state: ReviewUiState,
    lazyListState: LazyListState,
    callbacks: WriteReplyForCommentCallbacks
) {
    LazyColumn(
        state = lazyListState,
        content = item@{
            // Index 0 is the review itself, the replies follow it (the scroll targets count on it).
            item(key = state.id) {
                ReviewBody(state, callbacks.reviewItemCallbacks, ReviewType.Review, true)
            }
            // The replies follow the keyed review item, so they fill indices 1 through
            // replies.size.
            items(count = state.replies.size, itemContent = replyItemsContent(state, callbacks))
        }
    )
}

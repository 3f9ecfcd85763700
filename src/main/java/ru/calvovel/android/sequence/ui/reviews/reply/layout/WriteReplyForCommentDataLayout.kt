/*
 * Renders the reply-writing screen for a review. When the review's isHiddenByUser flag is set it
 * shows only a centered notice; otherwise it shows a lazy list of the review and its replies.
 * ReviewPart owns the LazyListState and hands it to ReviewPartBody, so the scroll effects act on
 * the same list the body draws. Two inputs drive scrolling: the keyboard inset together with the
 * reply position, and UI events that are reported back as consumed.
 */
package ru.calvovel.android.sequence.ui.reviews.reply.layout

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
import ru.calvovel.android.sequence.R
import ru.calvovel.android.sequence.ui.reviews.item.ReviewUiState
import ru.calvovel.android.sequence.ui.reviews.reply.WriteReplyForCommentCallbacks
import ru.calvovel.android.sequence.ui.reviews.reply.WriteReplyForCommentUiEventState
import ru.calvovel.android.sequence.ui.reviews.reply.WriteReplyForCommentUiState

@Composable
fun WriteReplyForCommentDataLayout(
    writeReplyForCommentUiState: WriteReplyForCommentUiState.WriteReplyForCommentData,
    uiEventState: State<WriteReplyForCommentUiEventState>,
    callbacks: WriteReplyForCommentCallbacks,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A hidden review fills the whole column, and this branch creates no list state or scroll
        // effects.
        when {
            writeReplyForCommentUiState.reviewUiState.isHiddenByUser -> {
                AllReviewsHidden()
            }

            else -> {
                ReviewPart(
                    writeReplyForCommentUiState,
                    uiEventState,
                    callbacks
                )
            }
        }
    }
}

@Composable
private fun AllReviewsHidden() {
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
    uiEventState: State<WriteReplyForCommentUiEventState>,
    callbacks: WriteReplyForCommentCallbacks,
) {
    val listState = rememberLazyListState()
    // Bottom inset in pixels, which is 0 while the keyboard is closed; as an effect key, each
    // change restarts the scroll below.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)

    // Keep the reply being written in view while the keyboard is open
    LaunchedEffect(data.replyPosition, imeBottom) {
        data.replyPosition?.let {
            if (imeBottom > 0 && data.userNameForReplying?.isNotEmpty() == true) {
                // Negative positions are clamped to the first item, so -1 scrolls to index 0.
                listState.animateScrollToItem(it.coerceAtLeast(0))
            }
        }
    }

    // Holds the latest data so the collector below reads the current reply count, not the one from
    // its first composition. That collector is keyed on Unit and is never restarted.
    val currentData = rememberUpdatedState(data)
    LaunchedEffect(Unit) {
        snapshotFlow { uiEventState.value }
            .collect { uiEvent ->
                if (uiEvent is WriteReplyForCommentUiEventState.ScrollToTheEnd) {
                    // The target index is the reply count, so with 3 replies the list scrolls to
                    // index 3.
                    listState.animateScrollToItem(currentData.value.reviewUiState.replies.size)
                }
                // Every collected event, scroll or not, is reported as consumed. Because
                // snapshotFlow skips values equal to the previous one, an unchanged event is not
                // collected twice.
                callbacks.pageCallbacks.onUiEventConsumed()
            }
    }

    ReviewPartBody(
        data.reviewUiState,
        listState,
        callbacks
    )
}

@Composable
private fun ReviewPartBody(
    reviewUiState: ReviewUiState,
    listState: LazyListState,
    callbacks: WriteReplyForCommentCallbacks
) {
    // Item content comes only from the review, while the scroll position lives in the list state
    // hoisted in ReviewPart.
    LazyColumn(
        state = listState,
        content = {
            reviewWithReplies(
                review = reviewUiState,
                callbacks = callbacks
            )
        }
    )
}

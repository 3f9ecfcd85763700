/*
 * Returns the page body for a scaffold and picks a layout from uiState. Loading shows a loading
 * layout, and Error shows an error layout wired to the page callbacks. The data state gets the
 * data layout, which also reads event state from uiStateHolder.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentDataLayout
import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentErrorLayout
import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentLoadingLayout

internal fun WriteReplyForCommentContent(
    uiState: WriteReplyForCommentUiState,
    callbacks: WriteReplyForCommentCallbacks,
    uiStateHolder: State<WriteReplyForCommentUiEventState>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(innerPadding),
    ) {
        // The column gets 16 dp on each side plus whatever innerPadding the scaffold passes in, so
        // content clears the scaffold's bars.
        when (uiState) {
            WriteReplyForCommentUiState.Loading -> {
                WriteReplyForCommentLoadingLayout()
            }

            WriteReplyForCommentUiState.Error -> {
                WriteReplyForCommentErrorLayout(callbacks.pageCallbacks)
            }

            is WriteReplyForCommentUiState.WriteReplyForCommentData -> {
                // Only the data state passes uiStateHolder on, so event state is read only while a
                // review is shown.
                WriteReplyForCommentDataLayout(uiState, uiStateHolder, callbacks)
            }
        }
    }
}

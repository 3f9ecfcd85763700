package ru.calvovel.android.reviews.ui.compose.reply.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.reviews.ui.compose.item.ReplyItem
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks

// Item content for the replies list: one reply per index, followed by a spacer
fun replyItemsContent(
    uiState: ReviewUiState,
    callbacks: WriteReplyForCommentCallbacks
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ReplyItem(
        reviewUiState = uiState.replies[index],
        reviewItemCallbacks = callbacks.reviewItemCallbacks,
        isAlwaysAuthorized = true
    )

    LitresSpacer(8.dp)
}

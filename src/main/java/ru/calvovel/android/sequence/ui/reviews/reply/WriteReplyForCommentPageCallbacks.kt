/*
 * Bundles the six actions a reply-writing page can trigger, covering dismissal, reload, text
 * edits, sending and UI-event handling, into one value passed to the page, plus a preview factory
 * that fills every action with a no-op.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import androidx.compose.ui.text.input.TextFieldValue

data class WriteReplyForCommentPageCallbacks(
    val onDismiss: () -> Unit,
    val onReloadClick: () -> Unit,
    val onUpdateReviewTextValue: (TextFieldValue) -> Unit,
    val onSendReplyClick: () -> Unit,
    val onShootFirstUiEvents: () -> Unit,
    val onUiEventConsumed: () -> Unit,
) {

    companion object {
        /**
         * To handle UI preview
         */
        fun collectPageCallbacksForPreview(): WriteReplyForCommentPageCallbacks {
            return WriteReplyForCommentPageCallbacks(
                onDismiss = {},
                onReloadClick = {},
                onUpdateReviewTextValue = {},
                onSendReplyClick = {},
                onShootFirstUiEvents = {},
                onUiEventConsumed = {},
            )
        }
    }
}

/*
 * Groups every action the reply screen can trigger into one value, which the layout reads through
 * callbacks.pageCallbacks and forwards to without handling anything itself.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import androidx.compose.ui.text.input.TextFieldValue

data class WriteReplyForCommentPageCallbacks(
    val onDismiss: () -> Unit,
    val onReloadClick: () -> Unit,
    val onUpdateReviewTextValue: (TextFieldValue) -> Unit,
    val onSendReplyClick: () -> Unit,
    val onShootFirstUiEvents: () -> Unit,
    val onUiEventConsumed: () -> Unit
) {
    companion object {
        /**
         * Every lambda does nothing, so previews render without side effects.
         */
        fun collectPageCallbacksForPreview() = WriteReplyForCommentPageCallbacks(
            onDismiss = {},
            onReloadClick = {},
            onUpdateReviewTextValue = {},
            onSendReplyClick = {},
            onShootFirstUiEvents = {},
            onUiEventConsumed = {}
        )
    }
}

/*
 * A closed set of one-off events for the reply screen, where None means no pending event and only
 * ErrorSnackbar carries data.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

sealed interface WriteReplyForCommentUiEventState {
    data object None : WriteReplyForCommentUiEventState

    data object ShowKeyboard : WriteReplyForCommentUiEventState

    data object ScrollToTheEnd : WriteReplyForCommentUiEventState

    /**
     * messageRes is a plain Int, so nothing here checks that it names a valid resource.
     */
    data class ErrorSnackbar(val messageRes: Int) : WriteReplyForCommentUiEventState
}

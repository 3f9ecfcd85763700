/*
 * Lists the reply screen's UI events: none, scroll to the end, show the keyboard, or an error
 * snackbar holding a message resource id.
 */
package ru.calvovel.android.reviews.ui.compose.reply

interface WriteReplyForCommentUiEventState {
    data object None : WriteReplyForCommentUiEventState
    data object ScrollToTheEnd : WriteReplyForCommentUiEventState
    data object ShowKeyboard : WriteReplyForCommentUiEventState
    data class ErrorSnackbar(val messageRes: Int) : WriteReplyForCommentUiEventState
}

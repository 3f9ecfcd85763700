/*
 * Event emitted by the view model to close the screen with an outcome.
 */
package ru.calvovel.android.paper.matchingerror.presentation

sealed interface PaperMatchingErrorUiAction {
    data class CloseScreen(
        val isSuccess: Boolean,
        val message: String
    ) : PaperMatchingErrorUiAction
}

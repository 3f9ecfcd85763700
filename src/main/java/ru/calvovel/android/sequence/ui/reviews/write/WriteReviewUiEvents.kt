/*
 * Declares one-off UI events for writing a review; ErrorSnackbar is the only one.
 */
package ru.calvovel.android.sequence.ui.reviews.write

sealed interface WriteReviewUiEvents {
    data object ErrorSnackbar : WriteReviewUiEvents
}

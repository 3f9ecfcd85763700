/*
 * Write-review UI events; the only case signals an error snackbar.
 */
package ru.calvovel.android.reviews.ui.compose.write

sealed interface WriteReviewUiEvents {
    data object ErrorSnackbar : WriteReviewUiEvents
}

/*
 * Groups the sheet's handlers; both String callbacks receive the review text.
 */
package ru.calvovel.android.reviews.ui.compose.write

data class WriteReviewCallbacks(
    val onDismiss: () -> Unit,
    val onUpdateReview: (String) -> Unit,
    val onSendReviewClick: (String) -> Unit,
)

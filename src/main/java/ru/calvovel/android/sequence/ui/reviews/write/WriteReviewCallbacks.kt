package ru.calvovel.android.sequence.ui.reviews.write

/**
 * Write review dialog callbacks
 * @param onDismiss Dismiss callback
 * @param onUpdateReview Update review text callback
 * @param onSendReviewClick Send review text callback
 */
data class WriteReviewCallbacks(
    val onDismiss: () -> Unit,
    val onUpdateReview: (String) -> Unit,
    val onSendReviewClick: (String) -> Unit,
)

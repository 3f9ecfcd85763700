package ru.calvovel.android.sequence.ui.reviews.write

/**
 * @property sequenceId Sequence identifier
 * @property sequenceName sequence name
 * @property reviewText review text
 * @property isSendingEnabled State, whether sending is enabled
 * @property isReviewSent State, whether the review was sent
 */
data class WriteReviewData(
    val sequenceId: Long,
    val sequenceName: String,
    val reviewText: String,
    val isSendingEnabled: Boolean = false,
    val isReviewSent: Boolean = false,
)

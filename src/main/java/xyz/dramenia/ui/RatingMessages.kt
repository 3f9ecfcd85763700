/*
 * Holds negative and positive rating messages, printed under the name FeedbackFieldRatingMessages.
 */
package xyz.dramenia.ui

data class RatingMessages constructor(
    val negative: String,
    val positive: String
) {
    override fun toString(): String =
        "FeedbackFieldRatingMessages(negative=$negative, positive=$positive)"
}

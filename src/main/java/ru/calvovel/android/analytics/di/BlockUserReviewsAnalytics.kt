/*
 * Contract for tracking that content was blocked, plus string keys for the event and its type
 * values.
 */
package ru.calvovel.android.analytics.di

interface BlockUserReviewsAnalytics {
    fun trackContentIsBlock(isComment: Boolean)
    companion object {
        const val BLOCK_USER_REVIEW_PARAM_COMMENT = "comment"
        const val BLOCK_USER_REVIEW_PARAM_REVIEW = "review"
        const val BLOCK_USER_REVIEW_PARAM_TYPE = "type"
        const val BLOCK_USER_REVIEW_SUCESS = "book_card_review_hide"
    }
}

/*
 * Sends an analytics event recording that content on a book card was hidden, with type set to
 * "comment" when isComment is true and "review" otherwise.
 */
package ru.calvovel.android.user.block

import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.analytics.di.BlockUserReviewsAnalytics

class BlockUserReviewsAnalyticsImpl(
    val analyticWrapper: AnalyticWrapper
) : BlockUserReviewsAnalytics {
    override fun trackContentIsBlock(isComment: Boolean) {
        analyticWrapper.trackEvent(
            "book_card_review_hide",
            mapOf(
                "type" to if(isComment) "comment" else "review"
            )
        )
    }
}

/*
 * Sends a review hide event chosen by the analytics object's type. SolnoVio produces a chapter
 * event with the chapter number and book params. Sequence produces a series-page event keyed by
 * sequenceId. Both carry isReply.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentHideEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase
) {
    /**
     * isReply is passed through to either event without being changed. bookParamsUseCase is called
     * only when the object is SolnoVio.
     */
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject, isReply: Boolean) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> analytics.sendChapterReviewHideEvent(
                reviewAnalyticsObject.chapterNumber,
                bookParamsUseCase(reviewAnalyticsObject.bookInfo),
                isReply
            )

            is ReviewAnalyticsObject.Sequence -> analytics.sendSeriesPageReviewHideEvent(
                reviewAnalyticsObject.sequenceId,
                isReply
            )
        }
    }
}

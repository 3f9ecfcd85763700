/*
 * Sends a review reply click event chosen by the analytics object's type. SolnoVio produces a
 * chapter event with the chapter number, book params and isReply. Sequence produces a series-page
 * event with only sequenceId.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentReplyClickEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase
) {
    /**
     * isReply reaches only the chapter event, and the Sequence branch does not forward it. Book
     * params are computed only for SolnoVio.
     */
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject, isReply: Boolean) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> analytics.sendChapterReviewReplyClickEvent(
                reviewAnalyticsObject.chapterNumber,
                bookParamsUseCase(reviewAnalyticsObject.bookInfo),
                isReply
            )

            is ReviewAnalyticsObject.Sequence -> analytics.sendSeriesPageReviewReplyClickEvent(
                reviewAnalyticsObject.sequenceId
            )
        }
    }
}

/*
 * Sends a reply success event chosen by the analytics object's type. SolnoVio produces a chapter
 * event with the chapter number, book params and isReply. Sequence produces a series-page event
 * with only sequenceId.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentReplySuccessEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase,
) {
    /**
     * isReply is used only by the SolnoVio branch, and the series-page call receives just
     * sequenceId. bookParamsUseCase is likewise skipped for Sequence.
     */
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject, isReply: Boolean) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> analytics.sendChapterReviewReplySuccessEvent(
                reviewAnalyticsObject.chapterNumber,
                bookParamsUseCase(reviewAnalyticsObject.bookInfo),
                isReply
            )

            is ReviewAnalyticsObject.Sequence -> analytics.sendSeriesPageReviewReplySuccessEvent(
                reviewAnalyticsObject.sequenceId
            )
        }
    }
}

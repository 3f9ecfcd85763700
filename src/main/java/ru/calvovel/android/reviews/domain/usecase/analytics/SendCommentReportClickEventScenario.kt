/*
 * Sends an analytics event when the report action on a comment is clicked. The runtime subtype of
 * ReviewAnalyticsObject decides whether the chapter call or the series-page call runs. The isReply
 * flag reaches either call unchanged, so one scenario serves both top-level comments and replies.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentReportClickEventScenario(
    private val commentsAnalytics: CommentsAnalytics,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase
) {
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject, isReply: Boolean) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> {
                // Book parameters are computed here, on each call, from the object's bookInfo. The
                // Sequence branch never invokes the book-params use case.
                commentsAnalytics.sendChapterReviewReportClickEvent(
                    chapterNumber = reviewAnalyticsObject.chapterNumber,
                    bookParams = getDefaultBookParamsUseCase(reviewAnalyticsObject.bookInfo),
                    isReply = isReply
                )
            }

            is ReviewAnalyticsObject.Sequence -> {
                commentsAnalytics.sendSeriesPageReviewReportClickEvent(
                    sequenceId = reviewAnalyticsObject.sequenceId,
                    isReply = isReply
                )
            }
        }
    }
}

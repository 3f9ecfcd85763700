/*
 * Sends a review dislike click event whose kind depends on the analytics object. A SolnoVio object
 * yields a chapter event with the chapter number and book params. A Sequence object yields a
 * series-page event keyed by sequenceId.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentDislikeClickEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase,
) {
    /**
     * isReply is forwarded unchanged in both branches. Book params are computed only in the
     * SolnoVio branch, so the Sequence path never calls bookParamsUseCase.
     */
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject, isReply: Boolean) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> analytics.sendChapterReviewDislikeClickEvent(
                reviewAnalyticsObject.chapterNumber,
                bookParamsUseCase(reviewAnalyticsObject.bookInfo),
                isReply
            )

            is ReviewAnalyticsObject.Sequence -> analytics.sendSeriesPageReviewDislikeClickEvent(
                reviewAnalyticsObject.sequenceId,
                isReply
            )
        }
    }
}

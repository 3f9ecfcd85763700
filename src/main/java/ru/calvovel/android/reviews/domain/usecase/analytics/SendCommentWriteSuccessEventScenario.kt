/*
 * Records a successful comment write, dispatching the same way as the write-attempt scenario: the
 * ReviewAnalyticsObject subtype picks the chapter or series-page success event. Nothing here
 * checks that a write actually happened, so the event is sent whenever the scenario is invoked.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentWriteSuccessEventScenario(
    private val commentsAnalytics: CommentsAnalytics,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase
) {
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> {
                commentsAnalytics.sendChapterReviewWriteSuccessEvent(
                    chapterNumber = reviewAnalyticsObject.chapterNumber,
                    bookParams = getDefaultBookParamsUseCase(reviewAnalyticsObject.bookInfo)
                )
            }

            is ReviewAnalyticsObject.Sequence -> {
                // A Sequence object contributes only its sequenceId, and no book parameters are
                // computed for this branch.
                commentsAnalytics.sendSeriesPageReviewWriteSuccessEvent(
                    sequenceId = reviewAnalyticsObject.sequenceId
                )
            }
        }
    }
}

/*
 * Records a click that expands the replies under a comment. A SolnoVio object produces a chapter
 * event with book parameters, and a Sequence object produces a series-page event with its sequence
 * id. The invoke takes no flags, returns nothing and emits at most one event per call.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendRepliesExpandClickEventScenario(
    private val commentsAnalytics: CommentsAnalytics,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase
) {
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> {
                // Book parameters are recomputed on every invoke rather than held by the scenario.
                commentsAnalytics.sendChapterRepliesExpandClickEvent(
                    chapterNumber = reviewAnalyticsObject.chapterNumber,
                    bookParams = getDefaultBookParamsUseCase(reviewAnalyticsObject.bookInfo),
                )
            }

            is ReviewAnalyticsObject.Sequence -> {
                commentsAnalytics.sendSeriesPageRepliesExpandClickEvent(
                    sequenceId = reviewAnalyticsObject.sequenceId
                )
            }
        }
    }
}

/*
 * Sends an analytics event when the comments ranking control is clicked. The ReviewAnalyticsObject
 * subtype decides whether the chapter or the series-page call runs, and the byNew flag is
 * forwarded as is to whichever call runs.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentsRankClickEventScenario(
    private val commentsAnalytics: CommentsAnalytics,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase
) {
    /**
     * byNew is passed through without interpretation. For example, a Sequence object with byNew =
     * true leads to sendSeriesPageReviewsRankClickEvent(sequenceId, byNew = true).
     */
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject, byNew: Boolean) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> {
                commentsAnalytics.sendChapterReviewsRankClickEvent(
                    chapterNumber = reviewAnalyticsObject.chapterNumber,
                    bookParams = getDefaultBookParamsUseCase(reviewAnalyticsObject.bookInfo),
                    byNew = byNew
                )
            }

            is ReviewAnalyticsObject.Sequence -> {
                commentsAnalytics.sendSeriesPageReviewsRankClickEvent(
                    sequenceId = reviewAnalyticsObject.sequenceId,
                    byNew = byNew
                )
            }
        }
    }
}

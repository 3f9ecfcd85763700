/*
 * Builds the single factoids item for a book card: rating, reviews, quotes, series, podcast and
 * draft summaries, each paired with the action a tap triggers. create reads the DetailedBookDomain
 * once and fills each part independently; the quotes, podcast and draft parts are null when the
 * book's kind leaves them out. Quote and review counts are shortened by formatCompactCount, while
 * the average rating goes through the shared DecimalFormat field.
 */
package ru.calvovel.android.bookcard.domain.creator

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.DraftInfo
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.FactoidsItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.PodcastInfo
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.QuotesInfo
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.RatingInfo
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.ReviewsInfo
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.SeriesInfo
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class FactoidsCreator {

    companion object {
        /**
         * Counts become thousands only above 19,999, since count / 10_000 must exceed 1: 25,000
         * shows "25K" and 15,000 shows "15000". The result is count / 1,000 followed by "K", so
         * 35,000 shows "35K". Zero and negative counts are printed as-is.
         */
        private fun formatCompactCount(count: Int): String {
            return if (count > 0 && abs(count / 10_000) > 1) {
                "${count / 1_000}K"
            } else count.toString()
        }
    }

    /**
     * At most one decimal place, half-up rounding and a comma as separator: 4.25 becomes "4,3" and
     * 4.0 becomes "4".
     */
    private val format: DecimalFormat = DecimalFormat("#.#").apply {
        roundingMode = RoundingMode.HALF_UP
        decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = ',' }
    }

    fun create(bookInfo: DetailedBookDomain): DelegateAdapterItem {
        // Only the average is reformatted for display; the vote count and the current user's
        // rating pass through unchanged.
        val ratingInfo = RatingInfo(
            userRating = format.format(bookInfo.bookRating.ratedAvg),
            votedUsersCount = bookInfo.bookRating.ratingCount,
            currentUserRating = bookInfo.bookRating.userRating,
        )
        // Webtoons get no quotes part; other books get the compact text together with the raw
        // count.
        val quotesInfo = if (bookInfo.isWebtoon) null else QuotesInfo(
            formatCompactCount(bookInfo.quoteCount),
            bookInfo.quoteCount,
            ActionType.OpenAllQuotesScreen(SourceInternal.Factoids)
        )
        val reviewsInfo = ReviewsInfo(
            formatCompactCount(bookInfo.reviewCount),
            bookInfo.reviewCount,
            ActionType.OpenAllReviewsScreen(artId = bookInfo.hubId, sourceInternal = SourceInternal.Factoids)
        )
        val seriesInfo = SeriesInfo(bookInfo.seriesCount, ActionType.OpenSequencesScreen(bookInfo.hubId))
        val podcastInfo = if (bookInfo.isPodcast) {
            PodcastInfo(
                bookInfo.podcastCnt?.toInt() ?: 0,
                ActionType.OpenAllEpisodesScreen(bookInfo.hubId, bookInfo.title)
            )
        } else null
        // Only for drafts that are not audio and have a non-null, non-zero current chapter count,
        // the same property that requireNotNull reads below.
        val draftInfo = if (bookInfo.isDraft && !bookInfo.isAudio && bookInfo.currentChaptersCount != null &&
            bookInfo.currentChaptersCount != 0) {
            DraftInfo(
                requireNotNull(bookInfo.currentChaptersCount).toInt(),
                ActionType.OpenDraftChaptersScreen(bookInfo.hubId)
            )
        } else null

        return FactoidsItem(
            ratingInfo,
            reviewsInfo,
            quotesInfo,
            seriesInfo,
            podcastInfo,
            draftInfo
        )
    }

}

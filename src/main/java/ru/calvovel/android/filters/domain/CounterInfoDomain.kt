/*
 * Parcelable bundle of per-type result counts with derived sums and a formatted figure for
 * display; the derived values are recomputed on each read.
 */
package ru.calvovel.android.filters.domain

import android.os.Parcelable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.parcelize.Parcelize

@Parcelize
data class CounterInfoDomain(
    val allCount: Int = 0,
    val audiobookCount: Int = 0,
    val collectionCount: Int = 0,
    val genreCount: Int = 0,
    val personCount: Int = 0,
    val podcastCount: Int = 0,
    val podcastEpisodeCount: Int = 0,
    val seriesCount: Int = 0,
    val tagCount: Int = 0,
    val textBookCount: Int = 0,
    val publisherCount: Int = 0,
    val webtoonsCount: Int = 0,
) : Parcelable {
    /**
     * For example, 3 audiobooks and 2 text books give 5.
     */
    val allBooksCount
        get() = audiobookCount + podcastCount + podcastEpisodeCount + textBookCount + webtoonsCount

    // Falls back to allCount when no book-like results were counted
    val filteredSearchResultsCount
        get() = allBooksCount.takeIf { it != 0 } ?: allCount

    /**
     * Uses the default locale's symbols with a space as grouping separator, so 1234567 becomes "1
     * 234 567".
     */
    val formattedFilteredSearchResultsCount: String
        get() = DecimalFormatSymbols().run {
            groupingSeparator = ' '
            DecimalFormat("#,###", this).format(filteredSearchResultsCount)
        }

    val tagsAndGenresCount
        get() = tagCount + genreCount

    /**
     * Unlike allBooksCount, also sums collections, genres, people, series and tags; publisherCount
     * and allCount are left out.
     */
    val total
        get() = audiobookCount + collectionCount + genreCount + personCount + podcastCount + podcastEpisodeCount + seriesCount + tagCount + textBookCount + webtoonsCount
}

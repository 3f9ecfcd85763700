/*
 * Holds result counts per content type, each defaulting to zero.
 */
package ru.calvovel.android.filters.domain

data class CounterInfo(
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
    val webtoonsCount: Int = 0
) {
    /**
     * Sums ten of the counts but leaves out allCount and publisherCount, so 3 audiobooks, 2 tags
     * and 4 publishers give 5.
     */
    fun getTotal() =
        audiobookCount + collectionCount + genreCount + personCount + podcastCount + podcastEpisodeCount + seriesCount + tagCount + textBookCount+webtoonsCount
}

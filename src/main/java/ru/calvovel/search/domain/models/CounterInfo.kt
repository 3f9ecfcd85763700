/*
 * Search result counts per category, each defaulting to zero, plus a total derived from them on
 * each read.
 */
package ru.calvovel.search.domain.models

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
    val publisherCount: Int = 0
) {
    /**
     * Sums nine counts but not allCount or publisherCount; e.g. audiobookCount 3, tagCount 2,
     * publisherCount 5 gives 5. Int addition can overflow.
     */
    val total: Int
        get() = this.audiobookCount + this.collectionCount + this.genreCount + this.personCount + this.podcastCount + this.podcastEpisodeCount + this.seriesCount + this.tagCount + this.textBookCount
}

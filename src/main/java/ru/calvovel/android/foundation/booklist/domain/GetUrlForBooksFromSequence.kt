package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain

/**
 * Builds the API path for the books of a series, filtered by the art group of the given book type.
 */
class GetUrlForBooksFromSequence {

    operator fun invoke(
        sequenceId: Long,
        limit: Int = 100,
        bookType: Int? = null
    ) : String {

        // Book type codes: 0 and 4 text, 1 audio, 22 podcast, 23 podcast episode
        val artGroup = when (bookType) {
            0, 4 -> ArtGroupDomain.TEXT
            1 -> ArtGroupDomain.AUDIO_BOOK
            22 -> ArtGroupDomain.PODCAST
            23 -> ArtGroupDomain.PODCAST_EPISODE
            else -> ArtGroupDomain.All
        }

        // The sort order is fixed to series order, unlike the caller-chosen order elsewhere.
        val path = "/api/series/${sequenceId}/arts" +
                "?limit=${limit}" +
                "&o=order_in_series_asc" +
                "&art_groups=${artGroup.code}"

        return path
    }

    companion object
}

/*
 * Builds the series list URL /api/series/{sequenceId}/arts, sorted by order_in_series_asc, with
 * the parameters limit, art_groups and show_unavailable=true.
 */
package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri
import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain

class GetUrlForBooksFromSequenceUseCase {

    operator fun invoke(sequenceId: Long, limit: Int = 100, bookType: Int? = null): String {
        // bookType picks the art group whose code goes into art_groups: 0 and 4 both give TEXT,
        // while 1, 22 and 23 each map to their own group. A null bookType, or any other value,
        // falls back to All.
        val artsType = when (bookType) {
            0,
            4 -> ArtGroupDomain.TEXT
            1 -> ArtGroupDomain.AUDIO_BOOK

            22 -> ArtGroupDomain.PODCAST
            23 -> ArtGroupDomain.PODCAST_EPISODE
            else -> ArtGroupDomain.All
        }
        return Uri.parse("/api/series/")
            .buildUpon()
            .appendPath(sequenceId.toString())
            .appendPath("arts")
            .appendQueryParameter("limit", limit.toString())
            .appendQueryParameter("o", "order_in_series_asc")
            .appendQueryParameter("art_groups", artsType.code.toString())
            .appendQueryParameter("show_unavailable", true.toString())
            .build()
            .toString()
    }

    companion object
}

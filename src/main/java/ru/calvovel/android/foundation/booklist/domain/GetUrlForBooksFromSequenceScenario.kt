/*
 * Builds a relative request path, not a full URL, for the books of one series. The series id and a
 * fixed mode segment become path segments. Query parameters follow for the limit, ascending
 * in-series order, an art group code picked from the book type, and a show-unavailable flag. That
 * flag is read from a feature switch on every call.
 */
package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri

import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain

class GetUrlForBooksFromSequenceScenario(private val isArtsNotForSaleInSeriesEnabledUseCase: IsArtsNotForSaleInSeriesEnabledUseCase) {

    operator fun invoke(sequenceId: Long, limit: Int = DEFAULT_LIMIT, bookType: Int? = null): String {
        // Both 0 and 4 map to TEXT. A null or unlisted type, such as 7, falls through to All.
        val artGroupsCode = when (bookType) {
            0 -> ArtGroupDomain.TEXT
            1 -> ArtGroupDomain.AUDIO_BOOK
            22 -> ArtGroupDomain.PODCAST
            23 -> ArtGroupDomain.PODCAST_EPISODE
            4 -> ArtGroupDomain.TEXT
            else -> ArtGroupDomain.All
        }.code
        // With sequenceId 42 and the defaults, the result is
        // "/api/series/42/arts?limit=100&o=order_in_series_asc&art_groups=<All
        // code>&show_unavailable=<flag>".
        val uriBuilder = Uri.parse(SEQUENCES_URL).buildUpon()
            .appendPath(sequenceId.toString())
            .appendPath(ART_GROUP_MODE)
            .appendQueryParameter(LIMIT_KEY, limit.toString())
            .appendQueryParameter(ORDER_KEY, ORDER_IN_SERIES_ASC)
            .appendQueryParameter(ART_GROUPS_KEY, artGroupsCode.toString())
            .appendQueryParameter(SHOW_UNAVAILABLE_ARTS_KEY, isArtsNotForSaleInSeriesEnabledUseCase().toString())
        return uriBuilder.build().toString()
    }

    companion object {
        private const val LIMIT_KEY = "limit"
        private const val ORDER_KEY = "o"
        private const val ART_GROUPS_KEY = "art_groups"
        private const val SEQUENCES_URL = "/api/series/"
        private const val ART_GROUP_MODE = "arts"
        private const val ORDER_IN_SERIES_ASC = "order_in_series_asc"
        private const val DEFAULT_LIMIT = 100
        private const val SHOW_UNAVAILABLE_ARTS_KEY = "show_unavailable"
    }
}

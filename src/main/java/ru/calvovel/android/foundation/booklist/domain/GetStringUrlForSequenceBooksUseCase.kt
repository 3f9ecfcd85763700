/*
 * Builds the series arts API path with its sort order, a limit of 50 and art group filters chosen
 * by book type.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.network.foundation.interceptors.ArtGroupsQueryParamBuilder

internal class GetStringUrlForSequenceBooksUseCase {

    operator fun invoke(urlData: ArtListUrlData.SequenceArtsUrl): String {

        // Each group becomes its own repeated parameter, so groups g1 and g2 give
        // &art_groups=g1&art_groups=g2, while other book types or an empty list add nothing.
        val artGroups = when (urlData.artType) {
            RequestingBookType.TEXT -> listOf(ArtGroupsQueryParamBuilder.textArtGroups)
            RequestingBookType.AUDIO -> ArtGroupsQueryParamBuilder.audioArtGroups
            else -> listOf()
        }.takeIf { it.isNotEmpty() }?.joinToString(separator = "&art_groups=",  prefix = "&art_groups=") ?: ""

        val path = "/api/series/${urlData.sequenceId}/arts?o=" +
                urlData.sortType.sortTypeParam +
                "&limit=50"

        return path + artGroups
    }
}

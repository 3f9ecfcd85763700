/*
 * Builds the relative API path for a series' books. It combines the series id, sort parameter, a
 * fixed limit of 50, art-group filters chosen by art type and a path segment switched by a feature
 * flag. The result always ends with show_unavailable=true.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.network.foundation.interceptors.ArtGroupsQueryParamBuilder

class GetStringUrlForSequenceBooksScenario(
    private val isNewSequenceScreenUiEnabledUseCase: IsNewSequenceScreenUiEnabledUseCase
) {
    operator fun invoke(urlData: ArtListUrlData.SequenceArtsUrl): String {
        // Audio uses its list of groups as is, text wraps its single value in a list, and every
        // other type adds no filter.
        val artGroupsList = when (urlData.artType) {
            RequestingBookType.AUDIO -> ArtGroupsQueryParamBuilder.audioArtGroups
            RequestingBookType.TEXT -> listOf(ArtGroupsQueryParamBuilder.textArtGroups)
            else -> emptyList()
        }
        // The prefix makes each group its own parameter: groups [a, b] give
        // "&art_groups=a&art_groups=b", and an empty list gives "".
        val artGroups = artGroupsList
            .takeIf { it.isNotEmpty() }
            ?.joinToString(
                separator = "&art_groups=",
                prefix = "&art_groups=",
            ) ?: ""
        // With the flag on and id 7, the path reads "/api/series/7/arts/facets?o=…", and with it
        // off it reads "/api/series/7/arts?o=…".
        val artsPart = if (isNewSequenceScreenUiEnabledUseCase()) {
            "/facets"
        } else {
            ""
        }
        return "/api/series/${urlData.sequenceId}/arts$artsPart" +
            "?o=${urlData.sortType.sortTypeParam}&limit=50$artGroups&show_unavailable=true"
    }
}

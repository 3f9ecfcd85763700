/*
 * Turns each kind of art-list URL description into a concrete request path and hands it to the
 * pagination repository with the given cache and save policies. Genre lists may gain a
 * show_unavailable flag behind an A/B test, and similar-books URLs are built by another use case.
 * Popular lists get a sort parameter appended. Series lists are assembled from the sort type, a
 * fixed limit of 50 and art-group filters.
 */
package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.network.foundation.interceptors.ArtGroupsQueryParamBuilder

class LoadArtListByUrlUseCase(
    private val artListPaginationHomepageRepository: ArtListPaginationFoundationRepository,
    private val abTestService: AbTestService,
    private val getUrlForSimilarBooksUseCase: GetUrlForSimilarBooksUseCase
) {
    suspend operator fun invoke(
        urlData: ArtListUrlData,
        cachePolicy: CachePolicy = CachePolicy.CACHE,
        saveBookPolicy: SaveBookPolicy = SaveBookPolicy.Default
    ) {
        val url = when (urlData) {
            is ArtListUrlData.ArtsUrl -> urlData.url
            is ArtListUrlData.GenreArtsUrl -> {
                if (abTestService.isFeatureEnabled(ABTest.ShowArtsNotForSale)) {
                    // Building through Uri appends show_unavailable=true while keeping any query
                    // parameters already in the URL.
                    Uri.parse(urlData.url)
                        .buildUpon()
                        .appendQueryParameter(PARAM_SHOW_UNAVAILABLE, true.toString())
                        .build()
                        .toString()
                } else {
                    urlData.url
                }
            }
            is ArtListUrlData.SimilarArtsUrl -> getUrlForSimilarBooksUseCase(urlData)
            is ArtListUrlData.PopularArtsUrl -> {
                "${urlData.url}?o=popular"
            }
            is ArtListUrlData.SequenceArtsUrl -> {
                // Audio maps to a list of groups and text to a single group; any other type adds
                // no art_groups filter.
                val groups = when (urlData.artType) {
                    RequestingBookType.AUDIO -> ArtGroupsQueryParamBuilder.audioArtGroups
                    RequestingBookType.TEXT -> listOf(ArtGroupsQueryParamBuilder.textArtGroups)
                    else -> emptyList()
                }

                // Each group becomes its own repeated parameter, so groups a and b give
                // "&art_groups=a&art_groups=b". An empty list yields an empty string, and the URL
                // then ends at limit=50.
                val queryParamValues = groups
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(
                        prefix = "&art_groups=",
                        separator = "&art_groups="
                    )
                    .orEmpty()
                "/api/series/${urlData.sequenceId}/arts?o=${urlData.sortType.sortTypeParam}&limit=50$queryParamValues"
            }
        }

        // The built URL is only passed on; nothing from the repository is returned to the caller.
        artListPaginationHomepageRepository.load(
            url = url,
            cachePolicy = cachePolicy,
            saveBookPolicy = saveBookPolicy
        )
    }

    companion object {
        @Deprecated("")
        const val PARAM_SHOW_UNAVAILABLE = "show_unavailable"
    }
}

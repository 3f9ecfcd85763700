/*
 * Builds the request URL string for an ArtListUrlData variant. A when picks one route per variant:
 * reuse a ready url, append a fixed segment or parameter, format an API path from an id, or
 * delegate to the injected similar, sequence and advertising-similar builders. The result is
 * parsed again so that FacetedUrl facets can be added as query parameters.
 */
package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.FacetedUrl
import ru.calvovel.android.core.models.PreAssembledUrl

const val PARAM_SHOW_UNAVAILABLE = "show_unavailable"

class GetStringUrlFromArtListUrlDataUseCase(
    private val getUrlForSimilarBooksUseCase: GetUrlForSimilarBooksUseCase,
    private val getStringUrlForSequenceBooksScenario: GetStringUrlForSequenceBooksScenario,
    private val getUrlForAdvertisingSimilarBooksUseCase: GetUrlForAdvertisingSimilarBooksUseCase
) {

    operator fun invoke(urlData: ArtListUrlData): String {
        // The first three variants are cast to PreAssembledUrl to reuse its url, so each of them
        // must implement that type or the cast throws.
        val url = when (urlData) {
            is ArtListUrlData.CommonArtsWithFacetsUrl,
            is ArtListUrlData.CommonArtsUrl,
            is ArtListUrlData.RecommendedArtsUrl -> (urlData as PreAssembledUrl).url

            is ArtListUrlData.GenreArtsUrl -> Uri.parse(urlData.url)
                .buildUpon()
                .appendQueryParameter(PARAM_SHOW_UNAVAILABLE, true.toString())
                .build().toString()

            is ArtListUrlData.SimilarArtsUrl -> getUrlForSimilarBooksUseCase(urlData)
            is ArtListUrlData.PopularArtsUrl -> urlData.url + "?o=popular"
            is ArtListUrlData.EditorsChoiceArtsUrl -> StringBuilder().apply {
                append(urlData.url)
                // This check avoids doubling the segment: "/x" becomes "/x/editor-choice", while a
                // url that already ends in "editor-choice" is kept as it is.
                if (!urlData.url.endsWith("editor-choice"))
                    append("/editor-choice")
            }.toString()
            is ArtListUrlData.SequenceArtsUrl -> getStringUrlForSequenceBooksScenario(urlData)
            is ArtListUrlData.AuthorArtsUrl -> "/api/authors/${urlData.authorId}/arts/facets"
            is ArtListUrlData.AdvertisingSimilarArtsUrl -> getUrlForAdvertisingSimilarBooksUseCase(urlData)
            is ArtListUrlData.TagArtsUrl -> "/api/tags/${urlData.tagId}/arts/facets"
            is ArtListUrlData.GenreArtsUrlByGenreId -> "/api/genres/${urlData.id}/arts/facets"
        }

        return Uri.parse(url).buildUpon().apply {
            // Only FacetedUrl data gains parameters here, one per facet in list order, and an
            // empty facet list adds none.
            if (urlData is FacetedUrl) {
                urlData.facetsList.forEach { facet ->
                    appendQueryParameter(facet.name, facet.value)
                }
            }
        }.build().toString()
    }
}

/*
 * Describes, as a closed set of cases, which list of arts to request; every case can be serialized
 * and put in a Parcel. Each case carries a ready URL path (PreAssembledUrl), filter facets
 * (FacetedUrl), both, or only the ids and parameters of the request. Facet lists default to empty,
 * meaning no filters.
 */
package ru.calvovel.android.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.sequence.SequenceSortType

@Serializable
@Parcelize
sealed interface ArtListUrlData : Parcelable {

    @Serializable
    data class TagArtsUrl(
        val tagId: Long,
        override val facetsList : List<FilterQuery> = emptyList(),
    ) : ArtListUrlData, FacetedUrl

    @Serializable
    data class CommonArtsUrl(
        override val url: String
    ) : ArtListUrlData, PreAssembledUrl

    @Serializable
    data class CommonArtsWithFacetsUrl(
        override val url: String,
        override val facetsList : List<FilterQuery> = emptyList(),
    ) : ArtListUrlData, FacetedUrl, PreAssembledUrl

    /**
     * With no argument, url is EDITOR_CHOICE_FULL_PATH, so EditorsChoiceArtsUrl() points at the
     * editor-choice path.
     */
    @Serializable
    data class EditorsChoiceArtsUrl(
        override val url: String = EDITOR_CHOICE_FULL_PATH
    ) : ArtListUrlData, PreAssembledUrl {
        companion object {
            /**
             * This is the last segment of EDITOR_CHOICE_FULL_PATH.
             */
            const val EDITOR_CHOICE_SEGMENT = "editor-choice"
            const val EDITOR_CHOICE_FULL_PATH = "/api/arts/editor-choice"
        }
    }

    @Serializable
    data class GenreArtsUrl(
        override val url: String,
        override val facetsList : List<FilterQuery> = emptyList(),
    ) : ArtListUrlData, FacetedUrl, PreAssembledUrl

    @Serializable
    data class SequenceArtsUrl(
        val sequenceId: Long,
        val artType: RequestingBookType,
        val sortType: SequenceSortType,
        override val facetsList : List<FilterQuery> = emptyList(),
    ) : ArtListUrlData, FacetedUrl

    @Serializable
    data class SimilarArtsUrl(
        val bookId: Long,
        val artGroup: Int,
        val limit: Int = 10
    ) : ArtListUrlData

    @Serializable
    data class AuthorArtsUrl(
        val authorId: String,
        override val facetsList: List<FilterQuery> = emptyList(),
    ) : ArtListUrlData, FacetedUrl

    @Serializable
    data class RecommendedArtsUrl(
        override val url: String,
    ) : ArtListUrlData, PreAssembledUrl

    @Serializable
    data class PopularArtsUrl(
        override val url: String,
        override val facetsList : List<FilterQuery> = emptyList(),
    ) : ArtListUrlData, PreAssembledUrl, FacetedUrl

    @Serializable
    data class GenreArtsUrlByGenreId(
        val id: Long,
        override val facetsList : List<FilterQuery> = emptyList(),
    ) : ArtListUrlData, FacetedUrl

    /**
     * Unlike SimilarArtsUrl, the art type is a String and limit has no default.
     */
    @Serializable
    data class AdvertisingSimilarArtsUrl(
        val bookId: Long,
        val artType: String,
        val limit: Int,
    ) : ArtListUrlData

    /**
     * The empty companion lets extension functions be declared on ArtListUrlData.Companion.
     */
    companion object
}

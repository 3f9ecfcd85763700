/*
 * Chooses the sort orders offered for an art list from the kind of URL that opened it.
 */
@file:JvmName("SortingOptionsKt")

package ru.calvovel.android.ui.fragments.booklists.filters

import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * The when is an expression with no else branch, so the compiler requires every ArtListUrlData
 * subtype to be listed.
 */
fun ArtListUrlData.sortingOptions(): SortingOptions {
    // A SequenceArtsUrl yields SERIES_ASC, POPULAR and NEWEST with SERIES_ASC as default; every
    // other kind yields POPULAR and NEWEST, defaulting to POPULAR.
    return when (this) {
        is ArtListUrlData.SequenceArtsUrl ->
            SortingOptions(
                availableArtOrders = listOf(
                    ArtsOrderDomain.SERIES_ASC,
                    ArtsOrderDomain.POPULAR,
                    ArtsOrderDomain.NEWEST
                ),
                defaultArtOrder = ArtsOrderDomain.SERIES_ASC
            )
        is ArtListUrlData.AuthorArtsUrl,
        is ArtListUrlData.CommonArtsWithFacetsUrl,
        is ArtListUrlData.AdvertisingSimilarArtsUrl,
        is ArtListUrlData.EditorsChoiceArtsUrl,
        is ArtListUrlData.GenreArtsUrl,
        is ArtListUrlData.PopularArtsUrl,
        is ArtListUrlData.SimilarArtsUrl,
        is ArtListUrlData.GenreArtsUrlByGenreId,
        is ArtListUrlData.CommonArtsUrl,
        is ArtListUrlData.TagArtsUrl,
        is ArtListUrlData.RecommendedArtsUrl ->
            SortingOptions(
                availableArtOrders = listOf(
                    ArtsOrderDomain.POPULAR,
                    ArtsOrderDomain.NEWEST
                ),
                defaultArtOrder = ArtsOrderDomain.POPULAR
            )
    }
}

/*
 * Builds the similar-books URL from the segments api, arts, bookId and similar, and passes the
 * limit and the art group code as query parameters.
 */
package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain

class GetUrlForSimilarBooksUseCase {

    operator fun invoke(urlData: ArtListUrlData.SimilarArtsUrl): String {
        return Uri.Builder()
            .appendPath("api")
            .appendPath("arts")
            .appendPath(urlData.bookId.toString())
            .appendPath("similar")
            .appendQueryParameter("limit", urlData.limit.toString())
            .appendQueryParameter("art_groups", urlData.artGroup.toString())
            .apply {
                // Only the podcast group also sends art_types, set to the podcast query value.
                // Every other group sends art_groups alone.
                if (urlData.artGroup == ArtGroupDomain.PODCAST.code) {
                    appendQueryParameter("art_types", ArtGroupDomain.PODCAST.queryValue)
                }
            }
            .build()
            .toString()
    }
}

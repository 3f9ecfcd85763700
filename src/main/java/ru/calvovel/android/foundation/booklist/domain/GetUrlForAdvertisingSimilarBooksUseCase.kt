/*
 * Builds a relative URL from the segments api, arts, bookId and advertising-similar, with the
 * limit as a query parameter.
 */
package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri
import ru.calvovel.android.core.models.ArtListUrlData

/**
 * Движок, который отвечает за то чтобы преобразовать данные для похожих
 */
class GetUrlForAdvertisingSimilarBooksUseCase {

    operator fun invoke(urlData: ArtListUrlData.AdvertisingSimilarArtsUrl): String {
        return Uri.Builder()
            .appendPath("api")
            .appendPath("arts")
            .appendPath(urlData.bookId.toString())
            .appendPath("advertising-similar")
            .appendQueryParameter("limit", urlData.limit.toString())
            .also { builder ->
                if (urlData.artType.isNotEmpty()) {
                    builder.appendQueryParameter("art_types", urlData.artType)
                }
            }
            .build()
            .toString()
    }
}

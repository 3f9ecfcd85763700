/*
 * Turns a network genre list entry into GenreListInfo carrying the genre id, title and book count
 * plus a fixed search type title. It is one of the DataConverter implementations that Converter
 * selects by the response's runtime class.
 */
package ru.calvovel.recommendations.data.converters

import ru.calvovel.android.core.di.BookImageUrlProvider
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.webpToJpg
import ru.calvovel.android.core.models.person.TopArt
import ru.calvovel.android.domain.models.GenreListInfo
import ru.calvovel.android.network.foundation.models.common.GenreListResponse
import ru.calvovel.recommendations.data.DataConverter

class GenreResponseConverter(
    private val bookImageUrlProvider: BookImageUrlProvider
) : DataConverter<GenreListResponse, GenreListInfo> {

    override suspend fun convert(data: GenreListResponse): GenreListInfo {
        val topArts = data.topArts?.map { topArt ->
            TopArt(
                id = topArt.id,
                title = topArt.title,
                coverUrl = bookImageUrlProvider.generateImage(topArt.id).let { ArtCover(it, it.webpToJpg()) }
            )
        } ?: emptyList()

        // The "genre" literal marks the entry kind, alongside "person" and "series" in the sibling
        // converters.
        return GenreListInfo(
            genreId = data.id,
            title = data.title,
            bookCount = data.artsCount,
            searchTypeTitle = "genre"
        )
    }
}

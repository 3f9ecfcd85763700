/*
 * Turns a network series list entry into SequenceListInfo with id, title, book count, its top arts
 * and a fixed "series" search type title. Converter uses it when the response class is
 * SeriesListResponse.
 */
package ru.calvovel.recommendations.data.converters

import ru.calvovel.android.core.di.BookImageUrlProvider
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.webpToJpg
import ru.calvovel.android.core.models.person.TopArt
import ru.calvovel.android.core.models.sequence.SequenceListInfo
import ru.calvovel.android.network.foundation.models.recommendations.SeriesListResponse
import ru.calvovel.recommendations.data.DataConverter

class SequenceResponseConverter(
    private val imageUrlProvider: BookImageUrlProvider
) : DataConverter<SeriesListResponse, SequenceListInfo> {

    override suspend fun convert(data: SeriesListResponse): SequenceListInfo {
        // Each cover is derived only from the art's id through the image URL provider, paired with
        // a JPG variant from webpToJpg. A null topArts list becomes empty.
        val topArts = data.topArts?.map { topArt ->
            TopArt(
                id = topArt.id,
                title = topArt.title,
                coverUrl = imageUrlProvider.generateImage(topArt.id).let { ArtCover(it, it.webpToJpg()) }
            )
        } ?: emptyList()

        return SequenceListInfo(
            id = data.id,
            title = data.title,
            booksCount = data.artsCount,
            topArts = topArts,
            searchTypeTitle = "series"
        )
    }
}

package ru.calvovel.recommendations.data.converters

import ru.calvovel.android.core.di.BookImageUrlProvider
import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.core.models.person.TopArt
import ru.calvovel.android.core.models.person.TopGenre
import ru.calvovel.android.network.foundation.models.common.PersonListResponse
import ru.calvovel.recommendations.data.DataConverter

class PersonResponseConverter(
    private val bookImageUrlProvider: BookImageUrlProvider
) : DataConverter<PersonListResponse, PersonListInfo> {

    override suspend fun convert(data: PersonListResponse): PersonListInfo {
        val topArts = data.topArts?.map { topArt ->
            TopArt(
                bookId = topArt.id,
                title = topArt.title,
                imageUrl = bookImageUrlProvider.generateImage(topArt.id)
            )
        } ?: emptyList()
        // Missing top genres also yield an empty list.
        val topGenres = data.topGenres?.map { topGenre ->
            TopGenre(
                genreId = topGenre.id,
                title = topGenre.title
            )
        } ?: emptyList()

        // The name field maps to title here, unlike the genre and series converters.
        return PersonListInfo(
            id = data.id,
            title = data.name,
            artsCount = data.artsCount,
            topArts = topArts,
            topGenres = topGenres,
            imageUrl = data.imageUrl?.let { "https://cdn.bookstore.example".plus(it) },
            dataType = "person"
        )
    }
}

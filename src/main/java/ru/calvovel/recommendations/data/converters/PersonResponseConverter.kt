/*
 * Turns a network person list entry into PersonListInfo. Top arts get covers built from their ids,
 * top genres keep only id and title, and a relative image path is prefixed with a fixed host. Null
 * lists become empty rather than failing.
 */
package ru.calvovel.recommendations.data.converters

import ru.calvovel.android.core.di.BookImageUrlProvider
import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.webpToJpg
import ru.calvovel.android.core.models.person.TopArt
import ru.calvovel.android.core.models.person.TopGenre
import ru.calvovel.android.network.foundation.models.common.PersonListResponse
import ru.calvovel.recommendations.data.DataConverter

class PersonResponseConverter(
    private val bookImageUrlProvider: BookImageUrlProvider
) : DataConverter<PersonListResponse, PersonListInfo> {

    override suspend fun convert(data: PersonListResponse): PersonListInfo {
        // The cover comes from the art id alone through the image URL provider. ArtCover pairs
        // that URL with its webpToJpg variant.
        val topArts = data.topArts?.map { topArt ->
            TopArt(
                id = topArt.id,
                title = topArt.title,
                coverUrl = bookImageUrlProvider.generateImage(topArt.id).let { ArtCover(it, it.webpToJpg()) }
            )
        } ?: emptyList()
        // Only id and title carry over. A null list yields an empty one.
        val topGenres = data.topGenres?.map { topGenre ->
            TopGenre(
                id = topGenre.id,
                title = topGenre.title
            )
        } ?: emptyList()

        // coverUrl stays null when imageUrl is null. Otherwise imageUrl is appended directly to
        // the fixed host prefix, with no separator added.
        return PersonListInfo(
            id = data.id.toLong(),
            name = data.name,
            booksCount = data.artsCount,
            topArts = topArts,
            topGenres = topGenres,
            coverUrl = data.imageUrl?.let { "https://cdn.bookstore.example".plus(it) },
            searchTypeTitle = "person"
        )
    }
}

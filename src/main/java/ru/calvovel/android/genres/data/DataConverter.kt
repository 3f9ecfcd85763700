/*
 * Extension converters from network genre, tag and art-list models to the app's own models. Genre
 * conversion recurses through subgenres, and art lists are handed to BookListConverter.
 */
package ru.calvovel.android.genres.data

import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.genre.GenreFoundation
import ru.calvovel.android.network.foundation.models.tags.TagFoundation

/**
 * JvmName gives each convert overload its own JVM name, because their List receivers erase to the
 * same type.
 */
@JvmName("convertArtList")
suspend fun List<ArtListResponse>.convert(bookListConverter: BookListConverter): List<BookInfoDomain> {
    return bookListConverter.networkModelMapToDomainMiniBook(this, null)
}

@JvmName("convertGenreList")
fun List<GenreFoundation>.convert(): List<GenreDomain> {
    return map { genreFoundation -> genreFoundation.toDomain() }
}

@JvmName("convertTagLit")
fun List<TagFoundation>.convert(): List<TagModel> {
    return map { tagFoundation -> tagFoundation.toModel() }
}

internal fun GenreFoundation.toDomain(): GenreDomain {
    // hasChildren is true only for a non-null, non-empty subgenre list, and children stays null
    // when subgenres is null; isRoot and isTag are always false here.
    return GenreDomain(
        id = id,
        title = name,
        isRoot = false,
        hasChildren = !subgenres.isNullOrEmpty(),
        coverUrl = coverUrl,
        children = subgenres?.convert(),
        isTag = false
    )
}

internal fun TagFoundation.toModel(): TagModel {
    return TagModel(
        id = id,
        title = name
    )
}

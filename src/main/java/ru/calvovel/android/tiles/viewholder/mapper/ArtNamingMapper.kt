/*
 * Combines a book's title with its author and reader strings into one naming model, leaving the
 * formatting of authors and readers to their own mappers.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.model.ArtNaming

class ArtNamingMapper(
    private val authorMapper: AuthorMapper,
    private val readerMapper: ReaderMapper
) {

    fun map(info: BookInfoDomain): ArtNaming =
        ArtNaming(
            title = info.title,
            author = authorMapper.map(info.authors),
            reader = readerMapper.map(info.readers)
        )
}

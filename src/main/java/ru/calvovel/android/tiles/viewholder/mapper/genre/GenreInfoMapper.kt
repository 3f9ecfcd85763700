/*
 * Builds the GenreContent for a genre tile from its id, title and book count. The count string
 * comes from RatingFormatter, and a null search type title becomes an empty string.
 */
package ru.calvovel.android.tiles.viewholder.mapper.genre

import ru.calvovel.android.tiles.viewholder.formatter.RatingFormatter
import ru.calvovel.android.tiles.viewholder.model.GenreContent

class GenreInfoMapper {
    fun map(
        genreId: Long,
        title: String,
        bookCount: Int,
        searchTypeTitle: String? = null
    ) : GenreContent{
        return GenreContent(
            genreId = genreId,
            title = title,
            count = bookCount,
            formattedCount = RatingFormatter().formatCount(bookCount),
            searchTypeTitle = searchTypeTitle.orEmpty()
        )
    }
}

package ru.calvovel.android.tiles.viewholder.mapper.tag

import ru.calvovel.android.tiles.viewholder.formatter.RatingFormatter
import ru.calvovel.android.tiles.viewholder.model.TagContent

/**
 * Maps raw tag fields into a TagContent tile model; a null searchTypeTitle becomes an empty
 * string, so the model never holds null.
 */
internal class TagInfoMapper {
    fun map(
        tagId: Long,
        title: String,
        bookCount: Int,
        searchTypeTitle: String? = null
    ): TagContent {
        return TagContent(
            tagId = tagId,
            title = title,
            booksCount = bookCount,
            booksCountFormatted = RatingFormatter().formatCount(bookCount),
            searchTypeTitle = searchTypeTitle.orEmpty()
        )
    }
}

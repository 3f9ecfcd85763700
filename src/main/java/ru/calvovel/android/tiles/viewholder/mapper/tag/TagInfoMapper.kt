/*
 * Builds the TagContent for a tag tile from its id, title and book count. The count string comes
 * from RatingFormatter, and a null search type title becomes an empty string.
 */
package ru.calvovel.android.tiles.viewholder.mapper.tag

import ru.calvovel.android.tiles.viewholder.formatter.RatingFormatter
import ru.calvovel.android.tiles.viewholder.model.TagContent

class TagInfoMapper {
    fun map(
        tagId: Long,
        title: String,
        bookCount: Int,
        searchTypeTitle: String? = null
    ): TagContent {
        return TagContent(
            tagId = tagId,
            title = title,
            count = bookCount,
            formattedCount = RatingFormatter().formatCount(bookCount),
            searchTypeTitle = searchTypeTitle.orEmpty()
        )
    }
}

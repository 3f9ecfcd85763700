/*
 * Copies a collection's id, title and book count into CollectionContent, and keeps only the cover
 * URLs of its top arts.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.collection.CollectionListInfo
import ru.calvovel.android.tiles.viewholder.model.CollectionContent

class CollectionInfoMapperImpl : CollectionInfoMapper {

    override fun map(collectionListInfo: CollectionListInfo): CollectionContent {
        // A null top-arts list becomes an empty URL list, so the content never holds null there.
        return with(collectionListInfo) {
            CollectionContent(
                collectionId = collectionId,
                title = title,
                booksCount = booksCount,
                topArtsUrls = topArts?.map { it.coverUrl } ?: listOf()
            )
        }
    }
}

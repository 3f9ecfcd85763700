/*
 * Describes one collection as Content: its id, title, book count and cover list.
 */
package ru.calvovel.android.tiles.viewholder.model

import ru.calvovel.android.core.models.book.domain.ArtCover

data class CollectionContent(
    val collectionId: Long,
    val title: String,
    val booksCount: Int,
    val topArtsUrls: List<ArtCover>
) : Content

/*
 * Describes one book list by its ids, title, total book count and cover art entries.
 */
package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.models.book.domain.ArtCover

data class BookList(
    val id: Long,
    val title: String,
    val totalBookCount: Int,
    val coverUrls: List<ArtCover>,
    val serverId: Long
)

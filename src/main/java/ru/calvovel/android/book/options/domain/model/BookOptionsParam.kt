/*
 * Immutable bundle of a book's text, ids, screen, position and URLs, in which only the two URL
 * fields may be null.
 */
package ru.calvovel.android.book.options.domain.model

import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

data class BookOptionsParam(
    val title: String,
    val authors: String,
    val hubId: Long,
    val screen: TilesActionScreen,
    val position: Int,
    val folderId: Long,
    val url: String?,
    val artsListInitialUrl: String?,
)

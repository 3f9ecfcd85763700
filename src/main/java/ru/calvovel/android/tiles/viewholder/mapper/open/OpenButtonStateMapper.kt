/*
 * Chooses which open button a book tile shows, from the book and the screen it is on, which may be
 * null.
 */
package ru.calvovel.android.tiles.viewholder.mapper.open

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

fun interface OpenButtonStateMapper {
    fun map(
        bookInfo: BookInfoDomain,
        tilesActionScreen: TilesActionScreen?
    ): OpenButtonState
}

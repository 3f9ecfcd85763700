/*
 * Maps the screen a tile action came from to an analytics source. MY_BOOKS, AUTHOR, EDITORIAL,
 * SEARCH and null give Unknown, and every other screen gives MyBooks.
 */
package ru.calvovel.android.ui.fragments.booklists.utils

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

object CheckMyBooksUtil {
    fun TilesActionScreen?.isMyBooks(): SourceInternal {
        return when (this) {
            TilesActionScreen.MY_BOOKS, TilesActionScreen.AUTHOR, TilesActionScreen.EDITORIAL, TilesActionScreen.SEARCH, null -> {
                SourceInternal.Unknown
            }
            else -> {
                SourceInternal.MyBooks
            }
        }
    }

}

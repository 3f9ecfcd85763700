/*
 * Lists the tile action screens grouped as the user's own books; being internal, only this module
 * reads it, and a screen counts only if it appears here.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

internal val screenTypesForMyBooks = listOf(
    TilesActionScreen.ARCHIVE,
    TilesActionScreen.READ,
    TilesActionScreen.SHELVES,
    TilesActionScreen.DOWNLOADED,
    TilesActionScreen.POSTPONED,
    TilesActionScreen.LIBRARY,
    TilesActionScreen.CLOUD,
    TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN,
    TilesActionScreen.READ_LISTEN,
    TilesActionScreen.BY_SUBSCRIPTION,
    TilesActionScreen.MINE,
    TilesActionScreen.SEARCH_MY_BOOKS,
)

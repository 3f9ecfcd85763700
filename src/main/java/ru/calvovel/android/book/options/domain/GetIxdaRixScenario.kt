package ru.calvovel.android.book.options.domain

import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * Screens whose tiles get the book actions menu.
 */
private val actionScreens = listOf(
    TilesActionScreen.MINE,
    TilesActionScreen.SHELVES,
    TilesActionScreen.READ_LISTEN,
    TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN,
)

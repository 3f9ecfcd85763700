/*
 * Holds the genre block's click handlers, for each genre and for all genres.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist

data class SimpleGenreListBlockCallBacks(
    val onClick: (id: Int, genreItem: SimpleGenreListItem) -> Unit,
    val onAllClick: () -> Unit
)

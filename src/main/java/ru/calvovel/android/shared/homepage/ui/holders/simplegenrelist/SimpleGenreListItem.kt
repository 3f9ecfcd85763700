/*
 * Holds a genre's id and its display title for one row of the block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist

data class SimpleGenreListItem(
    val id: Long,
    val title: String
)

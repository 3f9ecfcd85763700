/*
 * Holds the id and display title of one tag in the block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist

data class SimpleTagListItem(
    val id: Long,
    val title: String
)

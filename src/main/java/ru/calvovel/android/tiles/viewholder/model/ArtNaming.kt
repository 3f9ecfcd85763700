/*
 * Bundles title, author and reader strings, each null unless supplied.
 */
package ru.calvovel.android.tiles.viewholder.model

data class ArtNaming(
    val title: String? = null,
    val author: String? = null,
    val reader: String? = null
)

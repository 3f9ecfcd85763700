/*
 * Pairs a language name with an Int flag icon for a tile.
 */
package ru.calvovel.android.tiles.viewholder.model

data class ArtLanguage(
    val flagIcon: Int,
    val language: String
)

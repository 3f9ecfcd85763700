/*
 * Width and height pair, both stored as Float values.
 */
package ru.calvovel.android.tiles.viewholder.model

data class Size(val width: Float, val height: Float)

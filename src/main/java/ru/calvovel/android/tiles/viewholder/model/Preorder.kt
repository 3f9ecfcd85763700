/*
 * Holds a tile's preorder text, which may be null.
 */
package ru.calvovel.android.tiles.viewholder.model

data class Preorder(val text: String?)

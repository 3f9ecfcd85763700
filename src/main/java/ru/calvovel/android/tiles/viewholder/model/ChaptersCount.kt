/*
 * Wraps chapter count display text, which may be null.
 */
package ru.calvovel.android.tiles.viewholder.model

data class ChaptersCount(val text: String?)

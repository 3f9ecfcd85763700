/*
 * Holds a favorite flag plus card visibility; toggle returns a flipped copy.
 */
package ru.calvovel.android.tiles.viewholder.model

data class Favorite(
    val value: Boolean,
    val isVisibleInCard: Boolean
) {
    fun toggle(): Favorite {
        return copy(value = value.not())
    }
}

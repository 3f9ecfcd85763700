/*
 * Data holds triple-dot actions; None is a separate case from Data with an empty list.
 */
package ru.calvovel.android.tiles.viewholder.model

sealed class TripleDot {
    data class Data(val actions: List<TripleDotAction>): TripleDot()
    data object None: TripleDot()
}

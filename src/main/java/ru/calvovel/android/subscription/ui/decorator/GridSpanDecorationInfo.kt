/*
 * Holds an item's group size and its index within that group.
 */
package ru.calvovel.android.subscription.ui.decorator

data class GridSpanDecorationInfo(
    val itemCount: Int,
    val localPositionOfSameItems: Int,
)

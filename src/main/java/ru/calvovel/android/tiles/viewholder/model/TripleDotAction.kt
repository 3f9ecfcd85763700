/*
 * Holds a display label together with the TilesActionType it stands for.
 */
package ru.calvovel.android.tiles.viewholder.model

data class TripleDotAction(
    val label: String,
    val type: TilesActionType,
)

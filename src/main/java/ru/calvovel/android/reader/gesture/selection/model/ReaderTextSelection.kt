/*
 * Bundles a page number and an offset with two Side points.
 */
package ru.calvovel.android.reader.gesture.selection.model

data class ReaderTextSelection(
    val page: Int,
    val offset: Int,
    val leftSide: Side,
    val rightSide: Side,
)

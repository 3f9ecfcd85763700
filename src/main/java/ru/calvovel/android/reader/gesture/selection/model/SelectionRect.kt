/*
 * A rectangle stored as a position x, y plus a width and height.
 */
package ru.calvovel.android.reader.gesture.selection.model

data class SelectionRect(val x: Float, val y: Float, val width: Float, val height: Float)

/*
 * A single x, y point, compared by value as a data class.
 */
package ru.calvovel.android.reader.gesture.selection.model

data class Side(val x: Float, val y: Float)

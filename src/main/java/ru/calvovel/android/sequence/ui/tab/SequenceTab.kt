/*
 * Sealed, so a when over tabs can list every variant exhaustively.
 */
package ru.calvovel.android.sequence.ui.tab

sealed interface SequenceTab {
    val tabNameRes: Int
    val count: Int?
}

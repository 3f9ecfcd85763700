/*
 * Optional pointer string paired with an optional spine index.
 */
package ru.calvovel.android.bookposition.domain.model

data class PositionPointer(
    val pointer: String?,
    val spine: Int?
)

/*
 * Closed set of three timer states; data objects give singleton equality and readable toString.
 */
package ru.calvovel.android.playerx.domain.models

sealed class TimerStateType {
    data object Disabled : TimerStateType()
    data object Timer : TimerStateType()
    data object UntilEndChapter : TimerStateType()
}

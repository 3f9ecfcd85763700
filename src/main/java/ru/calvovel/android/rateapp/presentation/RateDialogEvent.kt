/*
 * Defines one-off signals from the rate dialog view model; Dismiss is emitted once an action has
 * finished its work.
 */
package ru.calvovel.android.rateapp.presentation

sealed interface RateDialogEvent {
    data object Dismiss : RateDialogEvent
}

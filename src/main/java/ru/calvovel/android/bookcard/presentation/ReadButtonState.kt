/*
 * The read button either shows the given text or is hidden.
 */
package ru.calvovel.android.bookcard.presentation

sealed interface ReadButtonState {
    data class Ready(val text: String) : ReadButtonState

    data object Invisible : ReadButtonState
}

/*
 * Root state: None before any screen starts, Progress for screen states.
 */
package ru.calvovel.android.selvenix.core.states

sealed interface SelveNixState {
    sealed interface Progress : SelveNixState
    data object None : SelveNixState
}

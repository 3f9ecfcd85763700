/*
 * States that decide whether EventHandler delivers, debounces or just holds events.
 */
package ru.calvovel.android.user.mybooks.presentation.observer

sealed interface LifecycleState {
    data object Active : LifecycleState
    data object Inactive : LifecycleState
    data object None : LifecycleState
}

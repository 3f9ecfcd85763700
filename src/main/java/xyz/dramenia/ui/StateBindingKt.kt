/*
 * Wraps a mutable state and an optional change callback in a binding.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState

internal fun <T> bind(state: MutableState<T>, onChange: StateChangeCallback? = null) = MutableStateBinding(state, onChange)

/*
 * Holds a composition local carrying a shared mutable boolean flag, which falls back to a state
 * starting at false when no provider supplies one.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf

object CompositionLocals {
    @Suppress("CompositionLocalAllowlist")
    val LocalFlagState: ProvidableCompositionLocal<MutableState<Boolean>> =
        compositionLocalOf { mutableStateOf(false) }
}

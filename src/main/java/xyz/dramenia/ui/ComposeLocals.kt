package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf

/**
 * Composition local holding a boolean state, `true` by default.
 */
internal val LocalBooleanState =
    compositionLocalOf<MutableState<Boolean>> { mutableStateOf(true) }

/**
 * Composition local holding the position of a field column in its parent, written on layout.
 */
internal val LocalOffset =
    compositionLocalOf<MutableState<Offset>> { mutableStateOf(Offset.Zero) }

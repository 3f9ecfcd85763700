package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable

/**
 * Brightness-indicator state.
 */
@Immutable
data class BrightnessState(
    val text: String? = null,
)

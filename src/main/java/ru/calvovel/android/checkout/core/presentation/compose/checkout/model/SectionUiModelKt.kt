/*
 * Switches the arts section between collapsed and expanded display.
 */
@file:JvmName("SectionUiModelKt")

package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel.ArtsUiState

fun ArtsUiState.toggle(): ArtsUiState {
    return when (this) {
        ArtsUiState.Collapsed -> ArtsUiState.Expanded
        ArtsUiState.Expanded -> ArtsUiState.Collapsed
        // Short has no counterpart, so toggling leaves it unchanged.
        ArtsUiState.Short -> ArtsUiState.Short
    }
}

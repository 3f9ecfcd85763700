/*
 * The screen is either Initial, with no content yet, or Loaded.
 */
package ru.calvovel.android.selvenix.redesign.ui

sealed interface SelveNixUiState {
    data object Initial : SelveNixUiState
    data class Loaded(val isWithBonus: Boolean) : SelveNixUiState
}

/*
 * The user is either not in the loyalty program, with a loading flag, or already in it.
 */
package ru.calvovel.android.bonusannounce.presentation

sealed class BonusAnnounceUiState {
    data class NotInLoyaltyProgram(val isLoading: Boolean) : BonusAnnounceUiState()
    data object AlreadyInLoyaltyProgram : BonusAnnounceUiState()
}

/*
 * Loyalty block state: either a bonus amount earned, or a prompt to join carrying its click
 * callback.
 */
package ru.calvovel.android.checkout.completion.presentation.model

sealed interface LoyaltyProgramUiModel {

    data class EarnedBonuses(val amount: Int) : LoyaltyProgramUiModel

    data class JoinToProgram(val onAddPhoneNumberClick: () -> Unit) : LoyaltyProgramUiModel

}

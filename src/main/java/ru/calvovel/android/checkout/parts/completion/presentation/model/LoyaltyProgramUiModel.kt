/*
 * Two loyalty states: a join prompt carrying a phone-number click callback, or an earned bonus
 * amount.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.model

sealed interface LoyaltyProgramUiModel {
    data class JoinToProgram(
        val onAddPhoneNumberClick: () -> Unit
    ) : LoyaltyProgramUiModel

    data class EarnedBonuses(
        val amount: Int
    ) : LoyaltyProgramUiModel
}

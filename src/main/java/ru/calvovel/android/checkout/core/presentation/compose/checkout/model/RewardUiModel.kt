/*
 * Carries a single integer reward amount for the checkout UI.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

data class RewardUiModel(
    val amount: Int
)

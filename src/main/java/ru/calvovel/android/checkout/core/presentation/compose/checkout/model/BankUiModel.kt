package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

/**
 * Issuing bank of a saved card, shown next to the card mask.
 */
enum class BankUiModel {
    ALFABANK,
}

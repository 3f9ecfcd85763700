package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

/**
 * Card brand of a saved payment method; null from [from] when the brand is not recognised.
 */
enum class PaymentBrandUiModel {
    MIR,
    VISA,
    MASTER_CARD;

    companion object {
        fun from(brandText: String): PaymentBrandUiModel? {
            val brand = brandText.lowercase()
            return when {
                "mir" in brand -> MIR
                "visa" in brand -> VISA
                "master" in brand -> MASTER_CARD
                else -> null
            }
        }
    }
}

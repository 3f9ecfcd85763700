package ru.calvovel.android.checkout.core.domain.model

/**
 * Sealed, so a when over its subtypes must cover every implementation in this package.
 */
sealed interface PaymentFailure

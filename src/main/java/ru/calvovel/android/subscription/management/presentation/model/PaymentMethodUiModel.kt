/*
 * Masked card number and payment system for the saved payment method.
 */
package ru.calvovel.android.subscription.management.presentation.model

import ru.calvovel.android.subscription.common.presentation.model.PaymentSystemUiModel

data class PaymentMethodUiModel(
    val cardMask: String,
    val paymentSystem: PaymentSystemUiModel,
)

/*
 * Screen carrying a top-up flag and the payment system; equality compares both fields.
 */
package ru.calvovel.android.checkout.presentation.navigation

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

data class PaymentProcessingScreen (
    val isTopUp: Boolean,
    val paymentSystem: PaymentSystemDomain
): Screen

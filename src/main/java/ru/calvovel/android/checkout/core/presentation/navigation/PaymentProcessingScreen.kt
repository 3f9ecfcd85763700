/*
 * Navigation destination for payment processing, carrying the top-up flag and the payment system.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

data class PaymentProcessingScreen(
    val isTopUp: Boolean,
    val paymentSystem: PaymentSystemDomain,
) : Screen

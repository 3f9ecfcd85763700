/*
 * Screen holding the bought product, its payment method, the price with a separate currency code,
 * and the bonuses earned; equal when all five fields match.
 */
package ru.calvovel.android.checkout.presentation.navigation

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

data class OrderDoneScreen(
    val checkoutItem: CheckoutItem.Product,
    val paymentMethod: PaymentMethodDomain,
    val purchasePrice: Float,
    val purchaseCurrencyCode: String,
    val earnedBonuses: Float
) : Screen

/*
 * Three pre-purchase screens grouped under one sealed interface, so a when over
 * PreparePurchaseScreen needs only these cases, and each is also a Screen.
 */
package ru.calvovel.android.checkout.presentation.navigation

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

sealed interface PreparePurchaseScreen: Screen {
    /**
     * Holds only the flag saying whether a new payment process starts.
     */
    data class ChoosePayment(val isNewPaymentProcess: Boolean): PreparePurchaseScreen

    data class ConfirmPurchaseFromAccount(val checkoutItem: CheckoutItem.Product): PreparePurchaseScreen

    data class OfferPaymentMethod(
        val checkoutItem: CheckoutItem.Product,
        val paymentMethod: PaymentMethodDomain
    ): PreparePurchaseScreen
}

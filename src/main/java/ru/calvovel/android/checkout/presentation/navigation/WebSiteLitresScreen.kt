package ru.calvovel.android.checkout.presentation.navigation

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem

/**
 * Holds a web-site payment system and the checkout item so that both reach the destination
 * together. As a data class, two instances with equal arguments count as equal screens.
 */
data class WebSiteLitresScreen(
    val paymentSystem: LitresWebSitePaymentSystem,
    val checkoutItem: CheckoutItem
) : Screen

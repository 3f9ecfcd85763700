/*
 * Navigation destination for URL payment that carries the selected payment system.
 */
package ru.calvovel.android.checkout.presentation.navigation

import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

data class UrlPaymentScreen(val paymentSystem: UrlPaymentSystem) : Screen

/*
 * Declares a stateless singleton Screen that carries no parameters.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

public data object WebViewPaymentScreen : Screen

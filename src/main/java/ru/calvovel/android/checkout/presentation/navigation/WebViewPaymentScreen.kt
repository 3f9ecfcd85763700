/*
 * Stateless singleton Screen for the web-view payment step.
 */
package ru.calvovel.android.checkout.presentation.navigation

data object WebViewPaymentScreen : Screen

/*
 * Singleton screen that openScreen shows as the Google billing fragment.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

object GooglePaymentScreen : Screen

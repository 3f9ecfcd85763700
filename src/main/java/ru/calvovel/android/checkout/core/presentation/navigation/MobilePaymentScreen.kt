/*
 * Singleton screen that openScreen answers by pushing the phone payment fragment.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

object MobilePaymentScreen : Screen

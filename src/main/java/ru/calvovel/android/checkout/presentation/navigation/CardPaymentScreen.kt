/*
 * Singleton Screen with no arguments, so every reference shares one instance.
 */
package ru.calvovel.android.checkout.presentation.navigation

object CardPaymentScreen : Screen

/*
 * Shared, argument-free navigation destination; every use refers to this one object.
 */
package ru.calvovel.android.checkout.presentation.navigation

object BlikPaymentScreen: Screen

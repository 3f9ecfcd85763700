/*
 * A stateless marker that makes CheckoutNavigation host PhonePaymentFragment and hide the bottom
 * navigation.
 */
package ru.calvovel.android.checkout.presentation.navigation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object MobilePaymentScreen : Screen

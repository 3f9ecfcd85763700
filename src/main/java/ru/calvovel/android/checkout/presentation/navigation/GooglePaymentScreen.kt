/*
 * A stateless marker that makes CheckoutNavigation host GoogleBillingRootFragment in the
 * container.
 */
package ru.calvovel.android.checkout.presentation.navigation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object GooglePaymentScreen : Screen

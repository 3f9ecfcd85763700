/*
 * A single argument-free navigation destination that implements Screen.
 */
package ru.calvovel.android.checkout.presentation.navigation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object SberPaymentScreen : Screen

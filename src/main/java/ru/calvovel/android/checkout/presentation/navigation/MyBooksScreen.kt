/*
 * A stateless marker that CheckoutNavigation delegates to
 * PurchaseUtilsDependency.showMyBooksScreen.
 */
package ru.calvovel.android.checkout.presentation.navigation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data object MyBooksScreen : Screen

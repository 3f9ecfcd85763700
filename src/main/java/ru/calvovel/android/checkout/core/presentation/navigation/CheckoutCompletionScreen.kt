/*
 * A Screen for navigation that carries the checkout completion arguments.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

import ru.calvovel.android.purchases.common.domain.model.CheckoutCompletionScreenArgs

data class CheckoutCompletionScreen(
    val args: CheckoutCompletionScreenArgs,
) : Screen

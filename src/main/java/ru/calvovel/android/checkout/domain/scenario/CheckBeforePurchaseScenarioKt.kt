/*
 * Maps each purchase Failure to the string resource shown for it; the when is exhaustive over the
 * sealed hierarchy, so each new failure needs a branch.
 */
@file:JvmName("CheckBeforePurchaseScenarioKt")

package ru.calvovel.android.checkout.domain.scenario

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R

@get:StringRes
val CheckBeforePurchaseScenario.Failure.stringRes: Int
    get() = when (this) {
        is CheckBeforePurchaseScenario.Failure.InApp.GooglePlayNotAvailable ->
            R.string.payment_is_not_available
        is CheckBeforePurchaseScenario.Failure.InApp.CheckoutItemCantBuy ->
            R.string.payment_is_not_available_cant_buy
    }

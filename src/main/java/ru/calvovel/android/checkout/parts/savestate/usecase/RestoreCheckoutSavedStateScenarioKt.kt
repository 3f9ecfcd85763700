/*
 * Maps each restore Failure to a string resource; both UserChanged and WrongPaymentProcess show
 * the same cancelled-payment message.
 */
package ru.calvovel.android.checkout.parts.savestate.usecase

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R

@get:StringRes
val RestoreCheckoutSavedStateScenario.Result.Failure.stringRes: Int
    get() = when (this) {
        RestoreCheckoutSavedStateScenario.Result.Failure.UserChanged -> R.string.payment_failed_cancelled
        RestoreCheckoutSavedStateScenario.Result.Failure.WrongPaymentProcess -> R.string.payment_failed_cancelled
    }

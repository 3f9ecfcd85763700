/*
 * Maps each top-up failure to a user-facing string resource. Every Backend failure gets the same
 * generic message, whatever its code.
 */
@file:JvmName("TopUpByUserFailureKt")

package ru.calvovel.android.checkout.parts.checktopup.failures

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R

@get:StringRes
val TopUpByUserFailure.stringRes: Int
    get() = when (this) {
        TopUpByUserFailure.NoConnection -> R.string.payment_failed_error_connection
        is TopUpByUserFailure.Backend -> R.string.purchase_user_update_unknown_error
        TopUpByUserFailure.Domain.MoneyTimeExpired -> R.string.purchase_money_time_expired
    }

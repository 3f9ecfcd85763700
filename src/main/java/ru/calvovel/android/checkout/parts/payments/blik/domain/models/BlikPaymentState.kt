package ru.calvovel.android.checkout.parts.payments.blik.domain.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R

/**
 * Exhaustive when over the sealed class, so a new failure subclass fails compilation until it gets
 * a string.
 */
@get:StringRes
internal val BlikPaymentFailure.stringRes: Int
    get() = when (this) {
        is BlikPaymentFailure.RequestBlikProcessing -> R.string.blik_create_transaction_error
        is BlikPaymentFailure.Unexpected -> R.string.payment_failed_title
    }

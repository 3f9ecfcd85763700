/*
 * Picks the user-facing message for a payment failure: only NoConnection gets the connection error
 * text, and every other case shows the generic failure title.
 */
@file:JvmName("UrlRequestPaymentFailureKt")

package ru.calvovel.android.checkout.parts.payments.url.data

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R

@get:StringRes
val UrlRequestPaymentFailure.stringRes: Int
    get() {
        return if (this == UrlRequestPaymentFailure.NoConnection) {
            R.string.payment_failed_error_connection
        } else {
            R.string.payment_failed_title
        }
    }

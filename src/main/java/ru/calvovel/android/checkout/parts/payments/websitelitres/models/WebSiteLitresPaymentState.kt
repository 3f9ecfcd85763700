package ru.calvovel.android.checkout.parts.payments.websitelitres.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

@get:StringRes
val WebRequestFailure.stringRes: Int
    get() {

        // The when has no else branch, so adding a CatalitNetworkFailure subtype stops this
        // compiling until it gets a string.
        return when (this.failure) {
            CatalitNetworkFailure.NoConnection -> R.string.payment_failed_error_connection
            is CatalitNetworkFailure.CodeFailure -> R.string.payment_failed_title
        }
    }

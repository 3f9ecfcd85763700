/*
 * Picks the user-facing string resource for each failure case; every Backend failure shows one
 * generic message, whatever its errorCode.
 */
@file:JvmName("PurchaseSetFailureKt")

package ru.calvovel.android.checkout.domain.model

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R

@get:StringRes
val PurchaseSetFailure.stringRes: Int
    get() = when (this) {
        is PurchaseSetFailure.Backend -> R.string.something_wrong
        is PurchaseSetFailure.Timeout -> R.string.error_timeout
        is PurchaseSetFailure.NoConnection -> R.string.no_internet_connection
    }

/*
 * Maps any top-up failure to a string resource id by delegating to the wrapped failure's own
 * stringRes.
 */
@file:JvmName("TopUpFailureKt")

package ru.calvovel.android.checkout.parts.checktopup.failures

import androidx.annotation.StringRes

import ru.calvovel.android.checkout.parts.checkorder.failure.stringRes

@StringRes
fun TopUpFailure.getStringRes(): Int = when (this) {
    is TopUpFailure.Balance -> failure.stringRes
    is TopUpFailure.OrderId -> failure.stringRes
}

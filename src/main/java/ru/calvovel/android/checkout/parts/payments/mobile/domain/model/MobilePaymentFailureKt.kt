/*
 * Gives each MobilePaymentFailure a string resource id from its wrapped error's toStringRes.
 */
@file:JvmName("MobilePaymentFailureKt")

package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

import androidx.annotation.StringRes
import ru.calvovel.android.purchases.requestorder.domain.model.toStringRes

val MobilePaymentFailure.stringRes: Int
    /**
     * There is no else branch, so adding a subclass stops compilation until it is mapped here.
     */
    @StringRes get() = when (this) {
        is MobilePaymentFailure.ConfirmOrderFailure -> failure.toStringRes()
        is MobilePaymentFailure.OtpCheckFailure -> failure.toStringRes()
    }

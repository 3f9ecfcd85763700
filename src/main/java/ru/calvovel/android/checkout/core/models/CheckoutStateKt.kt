/*
 * Turns checkout failures into string resources for error messages and reads the payment event
 * from processing states. Most failure cases hand the wrapped failure to its own stringRes
 * extension. The imports alias those extensions because several of them share one name. Payment
 * uses its own stringRes, and Unexpected falls back to a fixed title.
 */
@file:JvmName("CheckoutStateKt")

package ru.calvovel.android.checkout.core.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.domain.scenario.stringRes as checkBeforePurchaseStringRes
import ru.calvovel.android.checkout.domain.usecases.user.stringRes as refreshUserInfoStringRes
import ru.calvovel.android.checkout.parts.checkorder.failure.stringRes as checkOrderStringRes
import ru.calvovel.android.checkout.parts.create.product.domain.models.getStringRes as createProductStringRes
import ru.calvovel.android.checkout.parts.savestate.usecase.stringRes as restoreStateStringRes
import ru.calvovel.android.checkout.support.PaymentEvent

@get:StringRes
internal val CheckoutFailure.errorMessageRes: Int get() = when (this) {
    is CheckoutFailure.RequestUserInfo -> failure.refreshUserInfoStringRes
    is CheckoutFailure.CreateCheckoutItem -> failure.createProductStringRes()
    is CheckoutFailure.PreparePaymentMethod -> failure.checkBeforePurchaseStringRes
    is CheckoutFailure.Payment -> stringRes
    is CheckoutFailure.RestorePayment -> failure.restoreStateStringRes
    is CheckoutFailure.CheckOrder -> failure.checkOrderStringRes
    is CheckoutFailure.Unexpected -> R.string.payment_failed_title
}

/**
 * Only CheckingOrder and PurchasingFromAccount hold an event; every other Process state gives
 * null, so callers must handle a missing event.
 */
internal fun CheckoutState.Process.paymentEventOrNull(): PaymentEvent? =
    when (this) {
        is CheckoutState.Process.CheckingOrder -> paymentEvent
        is CheckoutState.Process.PurchasingFromAccount -> paymentEvent
        else -> null
    }

/*
 * Maps each TopUpByOrderIdFailure case to the string resource shown to the user, and several
 * backend and domain cases share payment_failed_title. JvmName sets the Java-facing class name to
 * TopUpByOrderIdFailureKt.
 */
@file:JvmName("TopUpByOrderIdFailureKt")

package ru.calvovel.android.checkout.parts.checktopup.failures

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R

/**
 * The annotation marks the getter's Int as a string resource id, so lint can check its uses.
 */
@get:StringRes
val TopUpByOrderIdFailure.stringRes: Int
    get() = when (this) {
        is TopUpByOrderIdFailure.Backend.Status.PartnerError -> R.string.purchase_partner_error
        is TopUpByOrderIdFailure.Backend.Status.UnableError -> R.string.purchase_unable_error
        is TopUpByOrderIdFailure.Backend.Status.DeclinedError -> R.string.purchase_declined_error
        is TopUpByOrderIdFailure.Backend.Status.OrderIdSessionTimeExpired -> R.string.purchase_data_time_expired
        is TopUpByOrderIdFailure.Backend.Status.CardNotSupported -> R.string.payment_failed_title
        is TopUpByOrderIdFailure.Backend.Status.Unknown -> R.string.payment_failed_title
        is TopUpByOrderIdFailure.Backend.WrongOrderId -> R.string.payment_failed_title
        is TopUpByOrderIdFailure.Backend.Unknown -> R.string.payment_failed_title
        // These branches have no is, so they match by equality against a single value rather than
        // by type.
        TopUpByOrderIdFailure.Domain.MoneyTimeExpired -> R.string.purchase_money_time_expired
        TopUpByOrderIdFailure.Domain.Cancelled -> R.string.phone_payment_cancelled_title
        TopUpByOrderIdFailure.Domain.Failed -> R.string.payment_failed_title
        TopUpByOrderIdFailure.NoConnection -> R.string.payment_failed_error_connection
    }

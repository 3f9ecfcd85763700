package ru.calvovel.android.checkout.parts.checkorder.failure

import androidx.annotation.StringRes

import ru.calvovel.android.checkout.R

/**
 * Maps each check-order failure to the message shown to the user. The when has no else branch, so
 * adding a failure type forces a choice of message here.
 */
@get:StringRes
internal val CheckOrderFailure.stringRes: Int
    get() =
        when (this) {
            // Every backend status without its own message, plus unknown codes, a wrong order id
            // and a generic domain failure, falls back to the common payment-failed title.
            CheckOrderFailure.Backend.Status.GatewayServerError,
            CheckOrderFailure.Backend.Status.EmitentServerError,
            CheckOrderFailure.Backend.Status.Incorrect3ds,
            CheckOrderFailure.Backend.Status.EmitentAntiFraud,
            CheckOrderFailure.Backend.Status.GatewayAntiFraud,
            CheckOrderFailure.Backend.Status.IncorrectCardData,
            CheckOrderFailure.Backend.Status.InsufficientFunds,
            CheckOrderFailure.Backend.Status.GatewayBadRequest,
            CheckOrderFailure.Backend.Status.Card3dsRequired,
            CheckOrderFailure.Backend.Status.EmitentProhibited,
            CheckOrderFailure.Backend.Status.ApiRequestError,
            CheckOrderFailure.Backend.Status.QiwiLegacyError,
            CheckOrderFailure.Backend.Status.CardUnsupported,
            is CheckOrderFailure.Backend.Unknown,
            is CheckOrderFailure.Backend.Status.Unknown,
            is CheckOrderFailure.Backend.WrongOrderId,
            CheckOrderFailure.Domain.Failed ->
                R.string.payment_failed_title
            CheckOrderFailure.Backend.Status.OrderExpired ->
                R.string.purchase_data_time_expired
            CheckOrderFailure.Backend.Status.PaymentDeclined ->
                R.string.purchase_declined_error
            // Kept as a separate branch from the grouped list above, though it shows the same
            // payment-failed title.
            CheckOrderFailure.NoIssued ->
                R.string.payment_failed_title
            CheckOrderFailure.NoPaid ->
                R.string.payment_failed_title
            // Connection loss gets its own text rather than the generic failure title.
            CheckOrderFailure.NoConnection ->
                R.string.payment_failed_error_connection
            CheckOrderFailure.Domain.MoneyTimeExpired ->
                R.string.purchase_money_time_expired
            CheckOrderFailure.Domain.Cancelled ->
                R.string.phone_payment_cancelled_title
        }

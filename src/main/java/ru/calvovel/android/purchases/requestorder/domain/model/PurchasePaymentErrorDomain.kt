package ru.calvovel.android.purchases.requestorder.domain.model

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

/**
 * Maps each payment error to the user-facing message resource. The when has no else branch, so
 * adding a value to PurchasePaymentErrorDomain fails compilation here until it gets a string.
 * UNKNOWN_ERROR has its own entry rather than acting as a fallback.
 */
@StringRes
fun PurchasePaymentErrorDomain.toStringRes(): Int = when (this) {
    PurchasePaymentErrorDomain.CARD_NOT_SUPPORTED -> R.string.purchase_payment_error_card_not_supported
    PurchasePaymentErrorDomain.TIMEOUT -> R.string.purchase_payment_error_timeout
    PurchasePaymentErrorDomain.PAYMENT_DECLINED -> R.string.purchase_payment_error_payment_declined
    PurchasePaymentErrorDomain.INSUFFICIENT_FUNDS -> R.string.purchase_payment_error_insufficient_funds
    PurchasePaymentErrorDomain.UNKNOWN_ERROR -> R.string.purchase_payment_error_unknown_error
    PurchasePaymentErrorDomain.BANK_DECLINED -> R.string.purchase_payment_error_bank_declined
    PurchasePaymentErrorDomain.BANK_TECHNICAL_ERROR -> R.string.purchase_payment_error_bank_technical_error
    PurchasePaymentErrorDomain.INVALID_CARD_OR_3DS -> R.string.purchase_payment_error_invalid_card_or_3ds
    PurchasePaymentErrorDomain.INVALID_SMS_CODE -> R.string.purchase_payment_error_invalid_sms_code
    PurchasePaymentErrorDomain.UNSUPPORTED_OPERATOR -> R.string.purchase_payment_error_unsupported_operator
}

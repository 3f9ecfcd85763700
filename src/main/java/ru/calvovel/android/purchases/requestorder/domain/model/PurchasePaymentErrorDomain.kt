package ru.calvovel.android.purchases.requestorder.domain.model

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable
import ru.calvovel.android.strings.R

/**
 * Why a payment or an issuance failed, found by the error code that the order's payment or
 * issuance carries; a code with no entry here is [UNKNOWN_ERROR]. The codes number the entries in
 * their order, as the server's list names none.
 */
@Serializable
enum class PurchasePaymentErrorDomain(val code: Int) {
    CARD_NOT_SUPPORTED(1),
    TIMEOUT(2),
    PAYMENT_DECLINED(3),
    INSUFFICIENT_FUNDS(4),
    BANK_DECLINED(5),
    BANK_TECHNICAL_ERROR(6),
    INVALID_CARD_OR_3DS(7),
    INVALID_SMS_CODE(8),
    UNSUPPORTED_OPERATOR(9),
    UNKNOWN_ERROR(0);

    companion object {
        fun findByCode(code: Int): PurchasePaymentErrorDomain =
            entries.firstOrNull { it.code == code } ?: UNKNOWN_ERROR
    }
}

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

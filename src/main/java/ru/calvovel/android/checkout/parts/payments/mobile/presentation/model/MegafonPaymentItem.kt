/*
 * Holds a code-entry list item's phone, code-expiry time in milliseconds, optional code error and
 * optional entered code. payload() compares this item with another MegafonPaymentItem and flags
 * each field that differs. Payload.all() flags all four fields at once.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class MegafonPaymentItem(
    val phone: String,
    val endCodeValidTimeMs: Long,
    val error: MegafonPaymentItem.CodeError?,
    val code: String? = null,
) : DelegateAdapterItem {

    override fun id(): Long = -2052281545

    override fun content(): Any = this

    /**
     * Any non-MegafonPaymentItem yields None. For example, if only endCodeValidTimeMs changes, the
     * result is Payload(false, true, false, false).
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        if (other !is MegafonPaymentItem) return DelegateAdapterItem.Payloadable.None

        return Payload(
            phone = phone != other.phone,
            endTime = endCodeValidTimeMs != other.endCodeValidTimeMs,
            error = error != other.error,
            code = code != other.code
        )
    }

    data class Payload(
        val phone: Boolean,
        val endTime: Boolean,
        val error: Boolean,
        val code: Boolean
    ) : DelegateAdapterItem.Payloadable {
        companion object {
            fun all() = Payload(
                phone = true,
                endTime = true,
                error = true,
                code = true
            )
        }
    }

    /**
     * CodeInvalid and TimeExpired are objects, so the error comparison in payload() sees a change
     * whenever the two items hold different singletons or one of them is null.
     */
    sealed interface CodeError {
        object CodeInvalid : CodeError
        object TimeExpired : CodeError
    }
}

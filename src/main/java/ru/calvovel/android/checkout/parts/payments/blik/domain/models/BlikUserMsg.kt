/*
 * User-originated BLIK messages, a subset of BlikPaymentMsg: entering a code with a flag for
 * saving it, or cancelling.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain.models

sealed interface BlikUserMsg : BlikPaymentMsg {
    data class EnterCode(
        val code: String,
        val needSave: Boolean
    ) : BlikUserMsg

    object Cancel : BlikUserMsg
}

/*
 * Two ways to pay with BLIK: reuse saved rebill data, or enter an auth code and choose whether to
 * save it.
 */
package ru.calvovel.android.checkout.parts.payments.blik

import ru.calvovel.android.core.models.purchase.RebillInfo

sealed class BlikPaymentType {

    data class Rebill(val rebillInfo: RebillInfo) : BlikPaymentType()

    data class AuthCode(val code: String, val needSavePaymentData: Boolean) : BlikPaymentType()
}

/*
 * Models a card payment result as an Int code plus optional 3DS fields, with helpers that classify
 * the code against SubscriptionConsts.
 */
package ru.calvovel.android.subscription.data.models

class CardPayment(
    val code: Int,
    val transactionId: String?,
    val paReq: String?,
    val ascUrl: String?,
    val pd: String?,
    val htmlForm: String?
) {

    companion object {
        /**
         * Builds a failed result in which every string field is empty rather than null.
         */
        fun error(errorCode: Int) = CardPayment(
            errorCode,
            "",
            "",
            "",
            "",
            ""
        )
    }

    /**
     * Joins transactionId and pd with a semicolon, so "T1" and "P" give "T1;P"; a null part
     * appears as the text null.
     */
    val md: String
        get() = String.format("%s;%s", transactionId, pd)

    val is3DS: Boolean
        get() = code == ru.calvovel.android.subscription.data.SubscriptionConsts.code3DS

    val is3DSv2: Boolean
        get() = code == ru.calvovel.android.subscription.data.SubscriptionConsts.code3DSv2

    val isOk: Boolean
        get() = code == ru.calvovel.android.subscription.data.SubscriptionConsts.codeOk
}

/*
 * Holds a card payment response. Its code is compared with CardSubscriptionConst values to tell
 * success from the two 3DS cases.
 */
package ru.calvovel.android.core.models.subscription

class CardPayment(val code: Int,
                  val transactionId: String?,
                  val paReq: String?,
                  val ascUrl: String?,
                  val md: String,
                  val htmlForm: String?) {

    fun isOk(): Boolean {
        return code == CardSubscriptionConst.codeOk
    }
    fun isPayonline3DS(): Boolean {
        return code == CardSubscriptionConst.payonlineCode3DSv2
    }

    fun isQiwi3DS(): Boolean {
        return code == CardSubscriptionConst.qiwiCode3DS
    }

    companion object {
        /**
         * Builds a failed result that carries only errorCode. The text fields, including the
         * non-null md, are set to empty strings.
         */
        fun error(errorCode: Int): CardPayment {
            return CardPayment(errorCode, "", "", "", "", "")
        }
    }
}

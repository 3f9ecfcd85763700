package ru.calvovel.android.subscription.common.data.models

import com.google.gson.annotations.SerializedName
import ru.calvovel.android.core.models.subscription.CardProcessing

/**
 * Class for information sent to Qiwi API to perform money withdraw operation from user's card
 */
data class QiwiPayment(
    @SerializedName("paymentMethod")
    val paymentMethod: QiwiPaymentMethod,
    @SerializedName("timeOnPage")
    val timeOnPage: Int = 27389
) {
    companion object {
        /**
         * These keys must match the ones CardProcessing.params is filled with.
         */
        const val CARD_NUMBER_KEY = "CardNumber"
        const val CARD_EXP_MONTH_KEY = "CardExpMonth"
        const val CARD_EXP_YEAR_KEY = "CardExpYear"
        const val CARD_CVV_KEY = "CardCvv"
        const val CARD_HOLDER_KEY = "CardHolderName"
        const val IS_REBILL_KEY = "is_rebill"
        const val REBILL_TOKEN_KEY = "rebill_token"

        fun generateQiwiPayment(cardProcessing: CardProcessing, timeOnScreen: Long):QiwiPayment {
            val paymentMethod: QiwiPaymentMethod
            // The mere presence of IS_REBILL_KEY selects the linked-card path, whatever its value;
            // the card fields are then ignored.
            if (cardProcessing.params.containsKey(IS_REBILL_KEY)) {// в случае, если карта уже была привязана
                paymentMethod = QiwiRebillPaymentMethod(
                    token =  cardProcessing.params[REBILL_TOKEN_KEY] as String? ?: ""
                )
            } else {
                paymentMethod = QiwiCardPaymentMethod(
                    pan = (cardProcessing.params[CARD_NUMBER_KEY] as String?)?.replace(" ", "")
                        ?: "",
                    cardExpMonth = (cardProcessing.params[CARD_EXP_MONTH_KEY] as String?)?.toInt()
                        ?: 0,
                    cardExpYear = (cardProcessing.params[CARD_EXP_YEAR_KEY] as String?)?.toInt()
                        ?: 0,
                    cardCvc = cardProcessing.params[CARD_CVV_KEY] as String? ?: "",
                    cardHolder = cardProcessing.params[CARD_HOLDER_KEY] as String? ?: ""
                )
            }

            // timeOnScreen is truncated to Int by toInt(), so a value above Int.MAX_VALUE wraps
            // around rather than clamping.
            return QiwiPayment(paymentMethod, timeOnScreen.toInt())
        }
    }
}

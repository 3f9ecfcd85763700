/*
 * Defines the messages a user can send into the card payment flow, as a sealed hierarchy under
 * CardPaymentMsg. UserInput carries data: the chosen rebill, the entered card details with the
 * save-card flag, and the 3-D Secure order id. UserAction carries commands: cancel, or start a
 * payment either from a sum or from a saved Progress state. The toString overrides print fixed
 * text or a few chosen fields in place of the generated data-class output.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.models

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.core.models.purchase.RebillDomain

sealed interface CardPaymentUserMsg : CardPaymentMsg {

    sealed interface UserInput : CardPaymentUserMsg {
        //region INITIALIZATION
        data class ChooseRebill(val rebill: RebillDomain) : UserInput {
            /**
             * Prints only the message name; the rebill is not included.
             */
            override fun toString(): String =
                "CardPaymentUserMsg.UserInput.ChooseRebill"
        }
        //endregion

        //region USER INPUT
        data class InputCardInfo(
            val cardPaymentInfo: CardPaymentInfo,
            val shouldSaveCard: Boolean
        ) : UserInput {
            /**
             * Of the two fields, only shouldSaveCard is printed; cardPaymentInfo is left out.
             */
            override fun toString(): String =
                "CardPaymentUserMsg.UserInput.InputCardInfo(shouldSaveCard=$shouldSaveCard)"
        }

        data class ThreeDSecureInput(val orderId: String) : UserInput {
            /**
             * The orderId is not included in the printed text.
             */
            override fun toString(): String =
                "CardPaymentUserMsg.UserInput.ThreeDSecureInput"
        }
        //endregion
    }

    sealed interface UserAction : CardPaymentUserMsg {
        object Cancel : UserAction {
            override fun toString(): String =
                "CardPaymentUserMsg.UserAction.Cancel"
        }

        //region INITIALIZATION
        sealed class StartMsg : UserAction {
            data class NewPayment(
                val checkoutSum: CheckoutSum,
                val rebill: RebillDomain?
            ) : StartMsg() {
                override fun toString(): String =
                    "CardPaymentUserMsg.UserAction.StartMsg.NewPayment(item=${checkoutSum.checkoutItem}, hasRebill=${rebill != null})"
            }

            /**
             * With no override, the generated data-class toString prints the whole Progress state.
             */
            data class RestorePayment(val state: CardPaymentState.Progress) : StartMsg()
        }
        //endregion
    }
}

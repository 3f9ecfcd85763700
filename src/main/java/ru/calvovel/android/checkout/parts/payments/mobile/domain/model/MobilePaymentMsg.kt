/*
 * Defines the closed set of messages for a mobile-phone payment flow. Start messages either begin
 * a new payment from purchase, order, user and loyalty data or resume one from a saved process
 * state. Process messages are split into user actions and domain results, and Failure wraps an
 * error. The hierarchy is sealed, so a `when` over it can be checked for exhaustiveness.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

sealed interface MobilePaymentMsg {

    sealed class Start : MobilePaymentMsg {
        data class NewPayment(
            val purchaseItem: PurchaseItemDomain,
            val purchaseOrder: PurchaseOrderDomain,
            val userPaymentInfo: UserPaymentInfo,
            val checkoutLoyalty: CheckoutLoyalty,
            val phoneNumber: String,
            val putMoneyIntoAccountAmount: Float?,
        ) : Start() {
            /**
             * Only purchaseItem is printed, so the phone number, payment info and other fields
             * stay out of logs that use toString.
             */
            override fun toString(): String = "MobilePaymentMsg.Start.NewPayment(purchaseItem=$purchaseItem)"
        }

        data class RestorePayment(val state: MobilePaymentState.Process) : Start()
    }

    sealed interface Process : MobilePaymentMsg {
        sealed interface Presentation : Process {
            data class UserEnteredPhoneNumber(
                val phoneNumber: String,
                val shouldSave: Boolean
            ) : Presentation {
                /**
                 * The phone number is left out of the printed form; only the save flag shows.
                 */
                override fun toString(): String = "MobilePaymentMsg.Preparing.InputPhoneNumber(shouldSave=$shouldSave)"
            }

            object RequestCode : Presentation {
                override fun toString(): String = "MobilePaymentProgressMsg.User.RequestCodeMegafon"
            }

            data class UserEnteredCode(val code: String) : Presentation {
                /**
                 * The entered code never appears in the string form.
                 */
                override fun toString(): String = "MobilePaymentProgressMsg.User.UserEnteredCode"
            }

            object CancelPayment : Presentation {
                override fun toString(): String = "MobilePaymentProgressMsg.User.CancelPayment"
            }

            object ChangePhoneNumber : Presentation {
                override fun toString(): String = "MobilePaymentProgressMsg.User.ChangePhoneNumber"
            }
        }

        /**
         * Domain messages report results. OtpInfoReceived and OrderConfirmed carry a purchase
         * order, and CodeIsValid carries no data.
         */
        sealed interface Domain : Process {
            data class OtpInfoReceived(val purchaseOrder: PurchaseOrderDomain) : Domain {
                override fun toString(): String = "MobilePaymentProgressMsg.Domain.OtpInfoReceived"
            }

            object CodeIsValid : Domain {
                override fun toString(): String = "MobilePaymentProgressMsg.Domain.CodeIsValid"
            }

            data class OrderConfirmed(val purchaseOrder: PurchaseOrderDomain) : Domain {
                override fun toString(): String = "MobilePaymentProgressMsg.Domain.OrderConfirmed"
            }
        }
    }

    /**
     * Failure sits directly under MobilePaymentMsg rather than under Start or Process, so it can
     * be sent at any stage.
     */
    data class Failure(val failure: MobilePaymentFailure) : MobilePaymentMsg
}

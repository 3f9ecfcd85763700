/*
 * Declares the closed set of messages for the purchase process. Presentation messages carry user
 * actions, system triggers and loyalty toggles, Domain messages carry results grouped by stage
 * (preparation, payment frame, order creation, checking, payment, recalculation and confirmation),
 * and Failure wraps a PurchaseFailure. Every grouping level is sealed, so a when over PurchaseMsg
 * or any group can be exhaustive without an else branch. Most subtypes override toString with a
 * fixed path-like label, and several leave some or all of their payload out of it.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain.model

import ru.calvovel.android.checkout.core.StartCheckoutType
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.core.models.purchase.CustomerInfoArgs
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.models.retail.RetailPickupPointDomain
import ru.calvovel.android.paper.domain.model.PaperAnalyticsEvent
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.requestorder.domain.model.RetailCustomer

/**
 * Direct subtypes of a sealed interface must live in this module and package, so each new message
 * added here makes existing exhaustive when expressions fail to compile until they handle it.
 */
sealed interface PurchaseMsg {

    sealed interface Presentation : PurchaseMsg {

        data class TopUpSumChanged(
            val sum: Float
        ) : Presentation {
            /**
             * The label includes the parent name, which the default data class toString would
             * omit.
             */
            override fun toString(): String = "Presentation.TopUpSumChanged(sum=$sum)"
        }

        data object PaymentScreenOpened : Presentation {

            override fun toString(): String = "Presentation.PaymentScreenOpened"
        }

        data class CustomerInfoChanged(
            val customerInfoArgs: CustomerInfoArgs
        ) : Presentation {
            /**
             * Only the type label is printed, so customerInfoArgs never appears in the string
             * form.
             */
            override fun toString(): String {
                return "Presentation.CustomerInfoChanged"
            }
        }

        /**
         * The customer is nullable, and neither isChange nor customer is printed by toString.
         */
        data class CustomerInfoClicked(
            val isChange: Boolean,
            val customer: RetailCustomer?
        ) : Presentation {
            override fun toString(): String {
                return "Presentation.CustomerInfoClicked"
            }
        }

        data object ReportMatchingErrorClicked : Presentation {

            override fun toString(): String = "Presentation.ReportMatchingErrorClicked"
        }

        /**
         * Without an override, the default data class toString gives
         * "ReportMatchingErrorResultReceived(isSuccess=true)", with no "Presentation." prefix.
         */
        data class ReportMatchingErrorResultReceived(val isSuccess: Boolean) : Presentation

        /**
         * The order weight and price are kept out of the string form, while equality still
         * compares all three fields.
         */
        data class PickupPointClicked(
            val isChange: Boolean,
            val orderWeight: Float,
            val price: Float,
        ) : Presentation {
            override fun toString(): String {
                return "Presentation.PickupPointClicked"
            }
        }

        data class PaymentMethodChanged(val paymentMethod: PaymentMethodDomain) : Presentation {
            override fun toString(): String = "Presentation.PaymentMethodChanged(paymentMethod=$paymentMethod)"
        }

        /**
         * No toString override, so the generated one prints the whole pickup point and the
         * nullable entry source.
         */
        data class ConfirmPickupPoint(
            val confirmedPickupPoint: RetailPickupPointDomain,
            val entrySource: PaperAnalyticsEvent.TakeAwayHereClicked.EntrySource?,
        ) : Presentation

        data object ConfirmOrder : Presentation {

            override fun toString(): String = "Presentation.ConfirmOrder"
        }

        data object ConfirmPurchaseFromAccount : Presentation {

            override fun toString(): String = "Presentation.ConfirmPurchaseFromAccount"
        }

        sealed interface System : Presentation {

            /**
             * Implements Presentation directly rather than System, so a branch matching System
             * does not match this message.
             */
            data class InitiatePurchaseProcess(
                val startCheckoutType: StartCheckoutType
            ) : Presentation {
                override fun toString(): String =
                    "Presentation.System.InitiatePurchaseProcess(startCheckoutType=$startCheckoutType)"
            }

            /**
             * Extends Presentation rather than System. Start and Stop are singletons, so a branch
             * can match them by value.
             */
            sealed interface OrderChecking : Presentation {

                data object Start : OrderChecking {

                    override fun toString(): String = "Presentation.System.OrderChecking.Start"
                }

                data object Stop : OrderChecking {

                    override fun toString(): String = "Presentation.System.OrderChecking.Stop"
                }
            }

            /**
             * Both flags are left out of toString, so two aborts with different flags print the
             * same label yet are not equal.
             */
            data class AbortPurchaseProcess(
                val needOpenMyBooks: Boolean,
                val isWaitingCancelled: Boolean,
            ) : Presentation {
                override fun toString(): String = "Presentation.System.AbortPurchaseProcess"
            }

            /**
             * The extraParams values are of type Any? and are compared by map equality in equals,
             * but only eventName is printed.
             */
            data class TrackAnalyticsEvent(
                val eventName: String,
                val extraParams: Map<String, Any?>,
            ) : Presentation {
                override fun toString(): String = "Presentation.System.TrackAnalyticsEvent(eventName=$eventName)"
            }
        }

        sealed interface LoyaltyProgram : Presentation {

            data object RetryLoyaltyBonusRequest : LoyaltyProgram {

                override fun toString(): String = "Presentation.LoyaltyProgram.RetryLoyaltyBonusRequest"
            }

            /**
             * spend holds the new state of the bonus spending toggle, and it appears in the label.
             */
            data class BonusSpendingToggled(
                val spend: Boolean
            ) : LoyaltyProgram {
                override fun toString(): String = "Presentation.LoyaltyProgram.BonusSpendingToggled(spend=$spend)"
            }
        }
    }

    /**
     * Results of asynchronous work, grouped by the stage that produced them.
     */
    sealed interface Domain : PurchaseMsg {

        sealed interface Preparation : Domain {

            data class PurchaseItemCreated(
                val purchaseItem: PurchaseItemDomain
            ) : Preparation {
                override fun toString(): String = "Domain.Preparation.PurchaseItemCreated(purchaseItem=$purchaseItem)"
            }

            data class UserPaymentInfoReceived(
                val userPaymentInfo: UserPaymentInfo
            ) : Preparation {
                override fun toString(): String =
                    "Domain.Preparation.UserPaymentInfoReceived(userPaymentInfo=$userPaymentInfo)"
            }
        }

        sealed interface OpenPaymentFrame : Domain {

            /**
             * The list may be empty. toString prints the whole list, so its length grows with the
             * number of saved rebills.
             */
            data class SavedPaymentMethodsRetrieved(val userRebills: List<RebillDomain>) : OpenPaymentFrame {
                override fun toString(): String =
                    "Domain.OpenPaymentFrame.SavedPaymentMethodsRetrieved(userRebills=$userRebills)"
            }

            /**
             * PurchaseOrderRetrieved, PurchaseOrderCreated, PaymentLinkRetrieved and
             * OrderConfirmed all carry a PurchaseOrderDomain. Only their type tells the stages
             * apart.
             */
            data class PurchaseOrderRetrieved(val purchaseOrder: PurchaseOrderDomain) : OpenPaymentFrame {
                override fun toString(): String =
                    "Domain.OpenPaymentFrame.PurchaseOrderRetrieved(purchaseOrder=$purchaseOrder)"
            }
        }

        sealed interface OrderCreation : Domain {

            data class PurchaseOrderCreated(val purchaseOrder: PurchaseOrderDomain) : OrderCreation {
                override fun toString(): String =
                    "Domain.OrderCreation.PurchaseOrderCreated(purchaseOrder=$purchaseOrder)"
            }

            /**
             * The trace id is a plain String, and this type checks neither its format nor whether
             * it is empty.
             */
            data class PurchaseTraceIdGenerated(val purchaseTraceId: String) : OrderCreation {
                override fun toString(): String =
                    "Domain.OrderCreation.PurchaseTraceIdGenerated(purchaseTraceId=$purchaseTraceId)"
            }
        }

        sealed interface CheckingOrder : Domain {

            /**
             * This is distinct from Payment.Finished, and the prefixed labels tell the two apart
             * in the string form. The payment method is nullable.
             */
            data class Finished(val paymentMethod: PaymentMethodDomain?) : CheckingOrder {
                override fun toString(): String = "Domain.CheckingOrder.Finished(paymentMethod=$paymentMethod)"
            }
        }

        sealed interface Payment : Domain {

            data class PaymentLinkRetrieved(val purchaseOrder: PurchaseOrderDomain) : Payment {
                override fun toString(): String = "Domain.Payment.PaymentLinkRetrieved(purchaseOrder=$purchaseOrder)"
            }

            /**
             * Carries only a terminal payment state, GeneralPaymentState.Terminal, so a
             * non-terminal state cannot be passed here.
             */
            data class Finished(val terminalState: GeneralPaymentState.Terminal) : Payment {
                override fun toString(): String = "Domain.Payment.Finished(terminalState=$terminalState)"
            }
        }

        sealed interface OrderRecalculation : Domain {

            /**
             * The nullable checkoutLoyalty takes part in equals but is not printed by toString.
             */
            data class RecalculatedOrderReceived(
                val purchaseOrder: PurchaseOrderDomain,
                val checkoutLoyalty: CheckoutLoyalty?,
            ) : OrderRecalculation {
                override fun toString(): String =
                    "Domain.OrderRecalculation.RecalculatedOrderReceived(purchaseOrder=$purchaseOrder)"
            }
        }

        sealed interface OrderConfirmation : Domain {

            data class OrderConfirmed(val purchaseOrder: PurchaseOrderDomain) : OrderConfirmation {
                override fun toString(): String =
                    "Domain.OrderConfirmation.OrderConfirmed(purchaseOrder=$purchaseOrder)"
            }
        }
    }

    /**
     * This is the only message outside both groups. Its generated toString reads
     * "Failure(failure=...)".
     */
    data class Failure(val failure: PurchaseFailure) : PurchaseMsg
}

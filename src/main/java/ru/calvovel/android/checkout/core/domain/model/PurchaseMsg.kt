/*
 * Defines the closed set of messages a purchase flow consumes. Control messages from the screen
 * and the system sit under Presentation, results of domain operations sit under Domain, and errors
 * arrive through a single Failure wrapper around PurchaseFailure. Every variant is a data object
 * or a data class, so two messages are equal when their fields are equal. Each one overrides
 * toString with its full nesting path, for example "Domain.Payment.Finished(...)", so logged
 * messages stay distinguishable where simple names repeat. Because the hierarchy is sealed, the
 * compiler can check a when over it for exhaustiveness, and adding a variant surfaces every such
 * when that has no else branch.
 */
package ru.calvovel.android.checkout.core.domain.model

import ru.calvovel.android.checkout.core.domain.scenario.AvailablePaymentItems
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

sealed interface PurchaseMsg {

    // 1. Управляющие сообщения

    sealed interface Presentation : PurchaseMsg {
        /**
         * A data object's generated toString would print only "PaymentScreenOpened". The override
         * adds the "Presentation." prefix so a log line shows which group the message belongs to.
         */
        data object PaymentScreenOpened : Presentation {
            override fun toString(): String {
                return "Presentation.PaymentScreenOpened"
            }
        }

        data object ConfirmOrder : Presentation {
            override fun toString(): String {
                return "Presentation.ConfirmOrder"
            }
        }

        data object ConfirmPurchaseFromAccount : Presentation {
            override fun toString(): String {
                return "Presentation.ConfirmPurchaseFromAccount"
            }
        }

        /**
         * The printed form embeds whatever PaymentMethodDomain's own toString produces.
         */
        data class PaymentMethodChanged(val paymentMethod: PaymentMethodDomain) : Presentation {
            override fun toString(): String {
                return "Presentation.PaymentMethodChanged(paymentMethod=$paymentMethod)"
            }
        }

        /**
         * The sum is a Float, so a value of 150f is printed as
         * "Presentation.TopUpSumChanged(sum=150.0)".
         */
        data class TopUpSumChanged(val sum: Float) : Presentation {
            override fun toString(): String {
                return "Presentation.TopUpSumChanged(sum=$sum)"
            }
        }

        /**
         * Groups the loyalty bonus messages so a handler can match all of them with a single "is
         * LoyaltyProgram" branch.
         */
        sealed interface LoyaltyProgram : Presentation {
            data object RetryLoyaltyBonusRequest : LoyaltyProgram {
                override fun toString(): String {
                    return "Presentation.LoyaltyProgram.RetryLoyaltyBonusRequest"
                }
            }

            data class BonusSpendingToggled(val spend: Boolean) : LoyaltyProgram {
                override fun toString(): String {
                    return "Presentation.LoyaltyProgram.BonusSpendingToggled(spend=$spend)"
                }
            }
        }

        sealed interface OneClick : Presentation {
            /**
             * toString prints only the type path and leaves out checkoutArgs and
             * isInterruptedByUser, so logs of this message do not show either value. Equality and
             * copy still use both fields.
             */
            data class OpenFullCheckout(
                val checkoutArgs: CheckoutArgs,
                val isInterruptedByUser: Boolean
            ) : OneClick {
                override fun toString(): String {
                    return "Presentation.OneClick.OpenFullCheckout"
                }
            }

            /**
             * As with OpenFullCheckout, checkoutArgs is left out of the printed form but still
             * takes part in equality.
             */
            data class CountdownFinished(val checkoutArgs: CheckoutArgs) : OneClick {
                override fun toString(): String {
                    return "Presentation.OneClick.CountdownFinished"
                }
            }
        }

        sealed interface System : Presentation {
            /**
             * Its toString carries the "Presentation.System." prefix.
             */
            data class InitiatePurchaseProcess(val checkoutArgs: CheckoutArgs) : System {
                /**
                 * Unlike the OneClick messages, this one prints checkoutArgs in full.
                 */
                override fun toString(): String {
                    return "Presentation.System.InitiatePurchaseProcess(checkoutArgs=$checkoutArgs)"
                }
            }

            /**
             * Start and Stop carry no payload, and every reference to either one is the same
             * object.
             */
            sealed interface OrderChecking : System {
                data object Start : OrderChecking {
                    override fun toString(): String {
                        return "Presentation.System.OrderChecking.Start"
                    }
                }

                data object Stop : OrderChecking {
                    override fun toString(): String {
                        return "Presentation.System.OrderChecking.Stop"
                    }
                }
            }

            /**
             * toString omits both flags, so a log line does not show whether needOpenMyBooks or
             * isWaitingCancelled was set.
             */
            data class AbortPurchaseProcess(
                val needOpenMyBooks: Boolean,
                val isWaitingCancelled: Boolean
            ) : System {
                override fun toString(): String {
                    return "Presentation.System.AbortPurchaseProcess"
                }
            }
        }
    }


    // 2. Результаты выполнения сценариев, труб и бизнес-операций

    sealed interface Domain : PurchaseMsg {

        /**
         * Domain variants mirror the steps of the purchase: preparation, order creation, payment,
         * order checking, the payment frame and confirmation.
         */
        sealed interface Preparation : Domain {
            data class UserPaymentInfoReceived(
                val userPaymentInfo: UserPaymentInfo,
            ) : Preparation {
                override fun toString(): String {
                    return "Domain.Preparation.UserPaymentInfoReceived(userPaymentInfo=$userPaymentInfo)"
                }
            }
        }


        sealed interface OrderCreation : Domain {
            data class PurchaseTraceIdGenerated(
                val purchaseTraceId: String,
            ) : OrderCreation {
                override fun toString(): String {
                    return "Domain.OrderCreation.PurchaseTraceIdGenerated(purchaseTraceId=$purchaseTraceId)"
                }
            }

            data class PurchaseOrderCreated(
                val purchaseOrder: PurchaseOrderDomain,
            ) : OrderCreation {
                override fun toString(): String {
                    return "Domain.OrderCreation.PurchaseOrderCreated(purchaseOrder=$purchaseOrder)"
                }
            }
        }

        /**
         * Payment.Finished and CheckingOrder.Finished share a simple name. Only their qualified
         * toString and their nesting tell them apart, so a handler must match them by their full
         * path.
         */
        sealed interface Payment : Domain {
            data class PaymentLinkRetrieved(
                val purchaseOrder: PurchaseOrderDomain,
            ) : Payment {
                override fun toString(): String {
                    return "Domain.Payment.PaymentLinkRetrieved(purchaseOrder=$purchaseOrder)"
                }
            }

            /**
             * The parameter type admits only GeneralPaymentState.Terminal values, so this message
             * cannot carry an intermediate payment state.
             */
            data class Finished(val terminalState: GeneralPaymentState.Terminal) : Payment {
                override fun toString(): String {
                    return "Domain.Payment.Finished(terminalState=$terminalState)"
                }
            }
        }

        sealed interface CheckingOrder : Domain {
            /**
             * paymentMethod may be absent, in which case the printed form reads
             * "paymentMethod=null".
             */
            data class Finished(val paymentMethod: PaymentMethodDomain?) : CheckingOrder {
                override fun toString(): String {
                    return "Domain.CheckingOrder.Finished(paymentMethod=$paymentMethod)"
                }
            }
        }

        sealed interface OpenPaymentFrame : Domain {
            data class PaymentMethodsRetrieved(val paymentItems: AvailablePaymentItems) : OpenPaymentFrame {
                override fun toString(): String {
                    return "Domain.OpenPaymentFrame.PaymentMethodsRetrieved(paymentItems=$paymentItems)"
                }
            }

            /**
             * toString prints isConsiderBonuses before purchaseOrder and leaves out
             * checkoutLoyalty. Equality still compares all three fields, including a null
             * checkoutLoyalty.
             */
            data class PurchaseOrderRetrieved(
                val purchaseOrder: PurchaseOrderDomain,
                val checkoutLoyalty: CheckoutLoyalty?,
                val isConsiderBonuses: Boolean,
            ) : OpenPaymentFrame {
                override fun toString(): String {
                    return "Domain.OpenPaymentFrame.PurchaseOrderRetrieved(isConsiderBonuses=$isConsiderBonuses, purchaseOrder=$purchaseOrder)"
                }
            }

        }

        sealed interface OrderConfirmation : Domain {
            data class OrderConfirmed(val purchaseOrder: PurchaseOrderDomain) : OrderConfirmation {
                override fun toString(): String {
                    return "Domain.OrderConfirmation.OrderConfirmed(purchaseOrder=$purchaseOrder)"
                }
            }
        }

    }


    // 3. Ошибки

    data class Failure(val failure: PurchaseFailure) : PurchaseMsg {
        /**
         * Failure sits directly under PurchaseMsg rather than under Presentation or Domain, so its
         * printed form has no group prefix.
         */
        override fun toString(): String {
            return "Failure(failure=$failure)"
        }
    }
}

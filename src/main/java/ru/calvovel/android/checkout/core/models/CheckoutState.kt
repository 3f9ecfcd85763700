/*
 * Models the checkout flow as one sealed hierarchy of states: the single None value, intermediate
 * Process steps (loading before payment, checking the user, creating the checkout item, choosing a
 * payment way, paying, buying from the account, checking the order) and Terminal outcomes (finish,
 * failure, cancel). Every state is Parcelable, so the current state can be written to a Bundle or
 * Parcel and restored. Most steps carry the checkout sum, loyalty data and an analytics source, so
 * each state holds what later steps read. The toString overrides keep log lines short and leave
 * out most of the payload.
 */
package ru.calvovel.android.checkout.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.StartCheckoutType
import ru.calvovel.android.checkout.core.info
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.checkout.parts.savestate.analyticsSource
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * Because the class is sealed, a `when` over CheckoutState used as an expression must handle None,
 * every Process branch and every Terminal branch, or add an else branch.
 */
@Parcelize
sealed class CheckoutState : Parcelable {
    /**
     * A single shared instance, so callers can compare against it with `==` or `is`
     * interchangeably.
     */
    @Parcelize
    object None : CheckoutState() {
        /**
         * Without this override an object that is not a data object would print as its class name
         * plus a hash code; this gives a stable label in logs.
         */
        override fun toString(): String {
            return "CheckoutState.None"
        }
    }

    //Промежуточные состояния процесса оплаты
    @Parcelize
    sealed class Process : CheckoutState() {

        //Состояния когда происходит загрузка данных для дальнейшей оплаты
        @Parcelize
        sealed class BeforePayment : Process() {

            /**
             * Each loading-phase state has to supply an analytics source, so code handling any
             * BeforePayment can read it without knowing the concrete subclass.
             */
            abstract val analyticsSource: SourceInternalHistory

            /**
             * Holds the product sum together with an optional preferred method; a null
             * preferredPaymentMethod means no method was preselected.
             */
            @Parcelize
            data class CheckingProduct(
                val checkoutSum: CheckoutSum.Product,
                val checkoutLoyalty: CheckoutLoyalty,
                val preferredPaymentMethod: PaymentMethodDomain?,
                override val analyticsSource: SourceInternalHistory
            ) : BeforePayment() {
                /**
                 * Only the state name is printed, so the sum, loyalty and method stay out of logs.
                 */
                override fun toString(): String {
                    return "CheckoutState.Process.BeforePayment.CheckingProduct"
                }
            }
        }


        @Parcelize
        data class CheckingUser(
            val startCheckoutType: StartCheckoutType,
        ) : Process() {

            /**
             * Delegates to the imported info() extension, so only what that function returns for
             * the start type is logged.
             */
            override fun toString(): String {
                return "CheckoutState.Process.CheckingUser(item=${startCheckoutType.info()})"
            }

        }

        @Parcelize
        data class CreatingCheckoutItem(
            val userPaymentInfo: UserPaymentInfo,
            val startCheckoutType: StartCheckoutType,
        ) : Process() {

            /**
             * startCheckoutType is not printed here, so two states that differ only in start type
             * produce the same log line.
             */
            override fun toString(): String {
                return "CheckoutState.Process.CreatingCheckoutItem(userPaymentInfo=$userPaymentInfo)"
            }

        }

        /**
         Шаг определения способа оплаты
         */
        @Parcelize
        sealed class DefinePaymentWay : Process() {

            /**
             * These three abstract members let code read the sum, loyalty and analytics source
             * from any DefinePaymentWay subclass without a type check.
             */
            abstract val checkoutSum: CheckoutSum
            abstract val checkoutLoyalty: CheckoutLoyalty
            abstract val analyticsSource: SourceInternalHistory

            /**
             Предлагает выбрать способ оплаты

             [checkoutSum] Запрошеный объект покупки
             [currentSelectedPaymentMethod] Выбранный пользователем прошлый или текущий способ оплаты
             [failure] Может содержать ошибку загрузки способов оплаты
             */
            @Parcelize
            data class AwaitPaymentTypeChoice(
                val failure: CheckoutFailure?,
                val currentSelectedPaymentMethod: PaymentMethodDomain?,
                override val checkoutSum: CheckoutSum,
                override val checkoutLoyalty: CheckoutLoyalty,
                override val analyticsSource: SourceInternalHistory
            ) : DefinePaymentWay() {

                /**
                 * Prints only checkoutSum.price, not the whole sum; for example a sum priced at
                 * 100 with no method and no failure shows checkoutSum=100, paymentMethod=null,
                 * failure=null.
                 */
                override fun toString(): String {
                    return "CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice(checkoutSum=${checkoutSum.price}, paymentMethod=$currentSelectedPaymentMethod, failure=$failure)"
                }
            }

            /**
             * Rebuilds the choice step from a CheckoutSavedState; the sum and loyalty are passed
             * alongside it as separate values.
             */
            @Parcelize
            data class RestoringCheckout(
                val savedState: CheckoutSavedState,
                override val checkoutSum: CheckoutSum,
                override val checkoutLoyalty: CheckoutLoyalty
            ) : DefinePaymentWay() {
                override fun toString(): String {
                    return "CheckoutState.Process.DefinePaymentWay.RestoringPayment(savedState=$savedState)"
                }

                /**
                 * The source is derived from savedState on each read. It is not a constructor
                 * property, so Parcelize does not write it and the data class leaves it out of
                 * equals and hashCode; after unparceling it comes back from savedState.
                 */
                override val analyticsSource: SourceInternalHistory
                    get() = savedState.analyticsSource
            }


            @Parcelize
            sealed class Product : DefinePaymentWay() {
                /**
                 * Narrows the inherited sum type, so every Product step must be built with a
                 * CheckoutSum.Product, and callers get a CheckoutSum.Product without casting.
                 */
                abstract override val checkoutSum: CheckoutSum.Product

                /**
                 Предлагает пользователю способ оплаты [paymentMethod]
                 */
                @Parcelize
                data class OfferPaymentType(
                    val paymentMethod: PaymentMethodDomain,
                    override val checkoutSum: CheckoutSum.Product,
                    override val checkoutLoyalty: CheckoutLoyalty,
                    override val analyticsSource: SourceInternalHistory
                ) : Product() {
                    /**
                     * Logs only the offered method; the sum and loyalty are omitted.
                     */
                    override fun toString(): String {
                        return "CheckoutState.Process.DefinePaymentWay.OfferPaymentType(paymentMethod=$paymentMethod)"
                    }
                }

                /**
                 Ожидает подтверждения покупки с баланса
                 */
                @Parcelize
                data class AwaitBuyFromAccountConfirm(
                    override val checkoutSum: CheckoutSum.Product,
                    override val checkoutLoyalty: CheckoutLoyalty,
                    override val analyticsSource: SourceInternalHistory
                ) : Product() {
                    /**
                     * No field is printed, so every instance logs the same text.
                     */
                    override fun toString(): String {
                        return "CheckoutState.Process.DefinePaymentWay.AwaitBuyFromAccountConfirm"
                    }
                }

            }

        }

        /**
         Состояние оплаты
         [paymentMethod] Способ оплаты который будет использоваться для оплаты
         [isMethodSelectedByUser] является способом, который был определен пользователем или как заменяющий
         [checkoutSum] готовый объект данных для проверичних методов
         */
        @Parcelize
        data class Payment constructor(
            val checkoutSum: CheckoutSum,
            val checkoutLoyalty: CheckoutLoyalty,
            val paymentMethod: PaymentMethodDomain,
            val isMethodSelectedByUser: Boolean,
            val analyticsSource: SourceInternalHistory
        ) : Process()

        /**
         Покупка со счета пользователя
         [paymentEvent] Данные о создании заказа, если есть
         [sourcePaymentMethod] Может содержать способ оплаты, полученный вместе с платежкой
         */
        @Parcelize
        data class PurchasingFromAccount constructor(
            val checkoutSum: CheckoutSum.Product,
            val paymentEvent: PaymentEvent?,
            val sourcePaymentMethod: PaymentMethodDomain?,
            val analyticsSource: SourceInternalHistory
        ) : Process() {
            /**
             * Logs the checkout item and only whether a payment event exists, so the event's
             * contents never reach the log line.
             */
            override fun toString(): String {
                val checkoutItem = checkoutSum.checkoutItem
                return "CheckoutState.Process.PurchasingFromAccount(checkoutItem=$checkoutItem, paymentEventExists=${paymentEvent != null})"
            }
        }

        /**
         Состояние проверки заказа
         */
        @Serializable
        @Parcelize
        data class CheckingOrder constructor(
            val checkoutSum: CheckoutSum,
            val paymentEvent: PaymentEvent?,
            val paymentMethod: PaymentMethodDomain,
            val method: CheckOrderMethod,
            val analyticsSource: SourceInternalHistory
        ) : Process() {
            /**
             * Prints only the checkout item, so the payment event, method and check method stay
             * out of the log line.
             */
            override fun toString(): String {
                return "CheckoutState.Process.CheckingBalance(checkoutItem=${checkoutSum.checkoutItem})"
            }
        }
    }

    /**
     * Groups the three outcome states, so code can test `is Terminal` to detect that checkout has
     * ended, whatever the outcome.
     */
    @Parcelize
    sealed class Terminal : CheckoutState() {

        //Финальное состояние успешной покупки
        @Parcelize
        data class Finish constructor(
            val checkoutSum: CheckoutSum,
            val paymentEvent: PaymentEvent?,
            val sourcePaymentMethod: PaymentMethodDomain?,
            val analyticsSource: SourceInternalHistory
        ) : Terminal() {

            /**
             * paymentEvent is reduced to a yes/no flag, as in PurchasingFromAccount, so the event
             * body is not logged.
             */
            override fun toString(): String {
                val checkoutItem = checkoutSum.checkoutItem
                return "CheckoutState.Finish(checkoutItem=$checkoutItem, paymentEventExists=${paymentEvent != null})"
            }
        }

        /**
         Завершение с ошибкой
         [checkoutFailure] указание на ошибку
         [checkoutSum] данные для покупки, может быть null
         */
        @Parcelize
        data class Failure(
            val checkoutFailure: CheckoutFailure,
            val checkoutSum: CheckoutSum?,
            val paymentEvent: PaymentEvent?,
            val analyticsSource: SourceInternalHistory
        ) :
            Terminal() {
            /**
             * checkoutSum may be null here, so the safe call prints checkoutItem=null instead of
             * throwing when a failure happens before a sum exists.
             */
            override fun toString(): String {
                val item = checkoutSum?.checkoutItem
                return "CheckoutState.Failure(failure=$checkoutFailure, checkoutItem=$item)"
            }
        }

        /**
         Отмена покупки
         [checkoutSum] данные для покупки, может быть null
         */
        @Parcelize
        data class Cancelled constructor(
            val checkoutSum: CheckoutSum?,
            val paymentMethod: PaymentMethodDomain?,
            val analyticsSource: SourceInternalHistory
        ) : Terminal() {
            /**
             * Nothing from checkoutSum or paymentMethod is printed, so a cancel logs the same text
             * whether or not those values were set.
             */
            override fun toString(): String {
                return "CheckoutState.Cancelled"
            }
        }
    }
}

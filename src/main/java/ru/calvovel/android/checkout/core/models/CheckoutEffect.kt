/*
 * Defines the closed set of effect values for the checkout flow, each carrying only the data
 * needed to carry out that step. Most subtypes override toString with a fixed name, sometimes plus
 * one field, so their logged form leaves out payment and user data. RestorePayment, NotifyCancel
 * and UnhandledCase keep the data-class default, which prints every property.
 */
package ru.calvovel.android.checkout.core.models

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo

/**
 * Because the interface is sealed, a when over CheckoutEffect can be exhaustive without an else
 * branch, and adding a subtype makes every such when fail to compile until it handles the new
 * case.
 */
sealed interface CheckoutEffect {
    /**
     * A singleton with no payload; without the override its toString would show the bare class
     * name plus a hash code.
     */
    object RequestUserPaymentInfo : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.RequestUserPaymentInfo"
        }
    }

    data class RestoreCheckoutSavedState(
        val userPaymentInfo: UserPaymentInfo,
        val savedState: CheckoutSavedState,
    ) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.RestorePayment"
        }
    }

    data class RestorePayment(val state: CheckoutPaymentState) : CheckoutEffect

    data class CreateCheckoutItem(
        val userPaymentInfo: UserPaymentInfo,
        val info: StartCheckoutInfo
    ) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.CreateCheckoutItem"
        }
    }

    /**
     * The type is narrowed to CheckoutSum.Product, so only product sums can be passed here.
     */
    data class PurchaseFromAccount(
        val sum: CheckoutSum.Product,
    ) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.PurchaseFromAccount"
        }
    }

    data class NotifyStart(val checkoutItem: CheckoutItem) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.NotifyStart"
        }
    }

    /**
     * The item is either a left value, a nullable pair of Long and PurchaseItemType, or a right
     * CheckoutSum, so a failure can be raised even when the left pair is null.
     */
    data class NotifyFailure(
        val item: Either<Pair<Long, PurchaseItemType>?, CheckoutSum>,
        val checkoutFailure: CheckoutFailure,
        val paymentEvent: PaymentEvent?,
    ) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.NotifyFailure(failure=${checkoutFailure})"
        }
    }

    /**
     * Both paymentEvent and paymentMethod are nullable, so a finish can be reported without either
     * of them.
     */
    data class NotifyFinish(
        val paymentEvent: PaymentEvent?,
        val checkoutSum: CheckoutSum,
        val basketIds: Map<Long, Long>,
        val paymentMethod: PaymentMethodDomain?,
    ) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.NotifyFinish(paymentMethod=${paymentMethod})"
        }
    }

    data class NotifyCancel(val item: Either<Pair<Long, PurchaseItemType>?, CheckoutSum>) : CheckoutEffect

    data class RequestPurchaseSetBonuses(val purchaseSetId: Int) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.RequestPurchaseSetBonuses"
        }
    }

    /**
     * Like PurchaseFromAccount, this accepts only a product sum, and a null preferredPaymentMethod
     * is allowed.
     */
    data class CheckBeforePurchase(
        val checkoutSum: CheckoutSum.Product,
        val preferredPaymentMethod: PaymentMethodDomain?,
        val analyticsSource: SourceInternal,
    ) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.CheckBeforePurchase"
        }
    }

    data class CheckOrder(
        val userPaymentInfo: UserPaymentInfo,
        val method: CheckOrderMethod,
    ) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.CheckOrder(method=${method})"
        }
    }

    data class MakePayment(
        val checkoutSum: CheckoutSum,
        val paymentMethod: PaymentMethodDomain,
    ) : CheckoutEffect {
        override fun toString(): String {
            return "CheckoutEffect.MakePayment(paymentMethod=$paymentMethod)"
        }
    }

    /**
     * Holds the state and message pair that had no matching case, and its default toString prints
     * both in full.
     */
    data class UnhandledCase(
        val state: CheckoutState,
        val msg: CheckoutMsg
    ) : CheckoutEffect
}

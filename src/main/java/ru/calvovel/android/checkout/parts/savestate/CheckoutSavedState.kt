/*
 * Holds a snapshot of an interrupted checkout that can be stored in a Bundle through Parcelable or
 * written with kotlinx serialization, with one variant per stage the flow can resume from. The
 * extension properties below read common data out of whichever variant is held, each through an
 * exhaustive when, so adding a variant forces every accessor to handle it. Payment wraps a
 * CheckoutPaymentState, whose five kinds are unwrapped by a second layer of accessors on
 * CheckoutPaymentState. checkoutSum and updateCheckoutSum form a read and write pair, but only
 * some variants actually store the sum they are given.
 */
package ru.calvovel.android.checkout.parts.savestate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * Each nested variant repeats both annotations so it can be saved and restored by either
 * mechanism, just like the sealed parent.
 */
@Serializable
@Parcelize
sealed class CheckoutSavedState : Parcelable {
    /**
     * Payment is the only variant that stores its analytics source itself; the others take it from
     * the purchase or checkout state they wrap.
     */
    @Serializable
    @Parcelize
    data class Payment(
        val paymentState: CheckoutPaymentState,
        val analyticsSource: SourceInternalHistory
    ) : CheckoutSavedState()

    @Serializable
    @Parcelize
    data class AwaitUserOrderDetailsFill(
        val state: PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill
    ) : CheckoutSavedState()

    @Serializable
    @Parcelize
    data class CheckOrder(
        val state: PurchaseState.OrderProcessing.Checking
    ) : CheckoutSavedState()

    @Deprecated("Используется только в старом процессе покупки")
    @Serializable
    @Parcelize
    data class CheckTopUp(
        val state: CheckoutState.Process.CheckingOrder
    ) : CheckoutSavedState()
}

/**
 * The when has no else branch, so adding a CheckoutSavedState variant stops this getter from
 * compiling until that variant is handled.
 */
@Suppress("LongMethod")
internal val CheckoutSavedState.analyticsSource: SourceInternalHistory
    get() {
        return when (this) {
            is CheckoutSavedState.Payment -> analyticsSource
            is CheckoutSavedState.CheckTopUp -> state.analyticsSource
            is CheckoutSavedState.CheckOrder -> state.analyticsSource
            is CheckoutSavedState.AwaitUserOrderDetailsFill -> state.analyticsSource
        }
    }

/**
 * A non-null item comes only from a Web payment whose purchasingOrderState is present, or from
 * CheckOrder; Card, InApp, Mobile, Url, CheckTopUp and AwaitUserOrderDetailsFill all yield null.
 */
internal val CheckoutSavedState.purchaseItem: PurchaseItemDomain?
    get() {
        return when (this) {
            is CheckoutSavedState.Payment -> {
                // Binding the subject to a local val lets the Web branch read state as
                // CheckoutPaymentState.Web.
                when (val paymentState = paymentState) {
                    is CheckoutPaymentState.Web -> paymentState.state.purchasingOrderState?.purchaseItem
                    else -> null
                }
            }
            is CheckoutSavedState.CheckOrder -> state.purchaseItem
            else -> null
        }
    }

@Deprecated("Используется только в старом процессе покупки")
internal val CheckoutSavedState.paymentEvent: PaymentEvent?
    get() {
        // For Payment the event is built on each read by calling success() on the payment kind's
        // builder, so it always reports success; the two order variants have no event.
        return when (this) {
            is CheckoutSavedState.Payment -> paymentState.paymentEventBuilder.success()
            is CheckoutSavedState.CheckTopUp -> state.paymentEvent
            is CheckoutSavedState.CheckOrder -> null
            is CheckoutSavedState.AwaitUserOrderDetailsFill -> null
        }
    }

@Suppress("LongMethod")
@Deprecated("Используется только в старом процессе покупки")
internal val CheckoutPaymentState.paymentEventBuilder: PaymentEventBuilder
    get() {
        return when (this) {
            is CheckoutPaymentState.Card -> state.paymentEvent
            is CheckoutPaymentState.InApp -> state.paymentEvent
            is CheckoutPaymentState.Mobile -> state.paymentEvent
            is CheckoutPaymentState.Url -> state.paymentEvent
            is CheckoutPaymentState.Web -> state.paymentEvent
        }
    }

/**
 * Card passes on its rebill flag, and Url and Web pass on their payment system; InApp and Mobile
 * map to PaymentMethodDomain members that take no arguments.
 */
internal val CheckoutPaymentState.paymentMethod: PaymentMethodDomain
    get() {
        return when (this) {
            is CheckoutPaymentState.Card ->
                PaymentMethodDomain.Card(isRebill = state.rebill)

            is CheckoutPaymentState.InApp ->
                PaymentMethodDomain.InApp

            is CheckoutPaymentState.Mobile ->
                PaymentMethodDomain.Mobile

            is CheckoutPaymentState.Url ->
                PaymentMethodDomain.Url(paymentSystem = state.paymentSystem)

            is CheckoutPaymentState.Web ->
                PaymentMethodDomain.Web(paymentSystem = state.paymentSystem)
        }
    }

/**
 * Payment goes through the CheckoutPaymentState mapping above, while every other variant returns
 * the payment method already held by its wrapped state.
 */
internal val CheckoutSavedState.paymentMethod: PaymentMethodDomain?
    get() {
        return when (this) {
            is CheckoutSavedState.Payment -> paymentState.paymentMethod
            is CheckoutSavedState.CheckTopUp -> state.paymentMethod
            is CheckoutSavedState.CheckOrder -> state.paymentMethod

            is CheckoutSavedState.AwaitUserOrderDetailsFill -> state.paymentMethod
        }
    }

/**
 * The value comes through checkoutSum, so it has the same failure cases: a Mobile payment throws,
 * and so do the order variants when the factory returns null.
 */
@Deprecated("Используется только в старом процессе покупки")
internal val CheckoutSavedState.userPaymentInfo: UserPaymentInfo get() = checkoutSum.userPaymentInfo

@Deprecated("Используется только в старом процессе покупки")
internal val CheckoutSavedState.checkoutItem: CheckoutItem get() = checkoutSum.checkoutItem
/**
 * This getter is not deprecated but still reads the deprecated checkoutSum, so calling it on a
 * Mobile payment throws IllegalStateException.
 */
internal val CheckoutPaymentState.checkoutItem: CheckoutItem get() = checkoutSum.checkoutItem

@Deprecated("Используется только в старом процессе покупки")
internal val CheckoutPaymentState.userPaymentInfo: UserPaymentInfo get() = checkoutSum.userPaymentInfo

/**
 * Payment and CheckTopUp return a sum they store, but the two order variants build a new one from
 * purchase data on every read.
 */
@Deprecated("Используется только в старом процессе покупки")
internal val CheckoutSavedState.checkoutSum: CheckoutSum
    get() {
        return when (this) {
            is CheckoutSavedState.Payment -> {
                paymentState.checkoutSum
            }
            is CheckoutSavedState.CheckTopUp -> {
                state.checkoutSum
            }
            is CheckoutSavedState.CheckOrder -> {
                // Factory.from returns a nullable sum; the !! turns a null into a
                // NullPointerException, so this branch only works when the factory accepts these
                // four inputs.
                CheckoutSum.Factory.from(
                    state.purchaseItem,
                    state.purchaseOrder,
                    state.userPaymentInfo,
                    state.checkoutLoyalty
                )!!
            }
            is CheckoutSavedState.AwaitUserOrderDetailsFill -> {
                // The let call only renames state to it; the result is built the same way as in
                // the CheckOrder branch.
                state.let {
                    CheckoutSum.Factory.from(
                        it.purchaseItem,
                        it.purchaseOrder,
                        it.userPaymentInfo,
                        it.checkoutLoyalty
                    )!!
                }
            }
        }
    }

@Deprecated("Используется только в старом процессе покупки")
internal val CheckoutPaymentState.checkoutSum: CheckoutSum
    get() {
        // A Mobile payment state carries no sum at all, so callers must rule out Mobile before
        // reading this property.
        return when (this) {
            is CheckoutPaymentState.Card -> state.checkoutSum
            is CheckoutPaymentState.InApp -> state.checkoutSum
            is CheckoutPaymentState.Mobile -> throw IllegalStateException("Не существует checkoutSum для этого кейса")
            is CheckoutPaymentState.Url -> state.checkoutSum
            is CheckoutPaymentState.Web -> state.checkoutSum
        }
    }

/**
 * Returns a new state and never changes the receiver. For example, updating a CheckOrder and then
 * reading checkoutSum gives back the sum derived from its purchase data, not the argument.
 */
@Deprecated("Используется только в старом процессе покупки")
internal fun CheckoutSavedState.updateCheckoutSum(checkoutSum: CheckoutSum): CheckoutSavedState {
    return when (this) {
        is CheckoutSavedState.Payment -> {
            // Only paymentState is replaced; analyticsSource is carried over by copy.
            this.copy(
                paymentState =
                    when (val paymentState = paymentState) {
                        is CheckoutPaymentState.Card -> {
                            paymentState.copy(
                                state = paymentState.state.copy(checkoutSum = checkoutSum)
                            )
                        }
                        is CheckoutPaymentState.InApp -> {
                            // The smart cast to CheckoutSum.Product.OneTime is what lets the value
                            // be stored in the InApp state; any other kind of sum leaves the
                            // payment state unchanged.
                            if (checkoutSum is CheckoutSum.Product.OneTime) {
                                paymentState.copy(
                                    state = paymentState.state.copy(checkoutSum = checkoutSum)
                                )
                            } else {
                                paymentState
                            }
                        }
                        is CheckoutPaymentState.Mobile -> {
                            // Mobile has no sum field, so there is nothing to update.
                            paymentState
                        }
                        is CheckoutPaymentState.Url -> {
                            paymentState.copy(
                                state = paymentState.state.copy(checkoutSum = checkoutSum)
                            )
                        }
                        is CheckoutPaymentState.Web -> {
                            paymentState.copy(
                                state = paymentState.state.copy(checkoutSum = checkoutSum)
                            )
                        }
                    }
            )
        }
        is CheckoutSavedState.CheckTopUp -> {
            // CheckTopUp stores the sum directly on its checking state, so a later read of
            // checkoutSum returns this value.
            copy(state = state.copy(checkoutSum = checkoutSum))
        }
        is CheckoutSavedState.CheckOrder -> {
            // CheckOrder holds no sum of its own to replace.
            this
        }
        is CheckoutSavedState.AwaitUserOrderDetailsFill -> {
            this
        }
    }
}

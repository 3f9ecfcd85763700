package ru.calvovel.android.checkout.parts.payments.card.domain

import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.tea.StateHandler
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.models.getStringRes

/**
 * Typed alias so card payment state handling can be injected by its own type.
 */
internal interface CardPaymentStateHandler : StateHandler<CardPaymentState, CardPaymentMsg>

/**
 * Maps a terminal card-payment state onto the general checkout result; every terminal card state
 * yields exactly one general terminal state.
 */
fun mapToPaymentState(state: CardPaymentState.Terminal): GeneralPaymentState.Terminal =
    when (state) {
        is CardPaymentState.Terminal.Cancelled -> GeneralPaymentState.Terminal.Cancelled.JustCancel

        is CardPaymentState.Terminal.Error -> GeneralPaymentState.Terminal.Failure(
            state.paymentEvent,
            state.failure.getStringRes()
        )

        is CardPaymentState.Terminal.Success -> GeneralPaymentState.Terminal.Success.CheckOrder(
            paymentEvent = state.paymentEvent,
            orderId = when (state.checkoutSum.checkoutItem) {
                is CheckoutItem.Product -> {
                    // Products are checked by order id with a purchase check; top-ups skip the
                    // purchase check. toInt throws if orderId is not a decimal Int, e.g. "12a" or
                    // "3000000000".
                    CheckOrderMethod.ByOrderId(
                        orderId = state.orderId.toInt(),
                        withSubscription = true,
                        needCheckPurchase = true
                    )
                }
                is CheckoutItem.TopUp -> {
                    // Same lookup as for a product, but needCheckPurchase is false because a
                    // top-up has no purchase to confirm.
                    CheckOrderMethod.ByOrderId(
                        orderId = state.orderId.toInt(),
                        withSubscription = true,
                        needCheckPurchase = false
                    )
                }
            }
        )
    }

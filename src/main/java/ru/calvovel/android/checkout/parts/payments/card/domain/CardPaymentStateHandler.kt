/*
 * Declares the card flow's state handler type and converts a card Terminal state into the general
 * payment Terminal state used outside the card flow.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain

import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.tea.StateHandler
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.models.stringRes

interface CardPaymentStateHandler : StateHandler<CardPaymentState, CardPaymentMsg>

/**
 * Cancelled maps to a plain cancel. Error keeps its payment event and takes a string resource from
 * the failure. Success becomes a request to check the order by its id and await the final status.
 */
fun mapToPaymentState(state: CardPaymentState.Terminal): GeneralPaymentState.Terminal =
    when (state) {
        is CardPaymentState.Terminal.Cancelled -> GeneralPaymentState.Terminal.Cancelled.JustCancel

        is CardPaymentState.Terminal.Error -> GeneralPaymentState.Terminal.Failure(
            state.paymentEvent,
            stringRes = state.failure.stringRes
        )

        is CardPaymentState.Terminal.Success -> GeneralPaymentState.Terminal.Success.CheckOrder(
            paymentEvent = state.paymentEvent,
            method = when (state.checkoutSum.checkoutItem) {
                is CheckoutItem.Product -> {
                    // Only products have their issuance checked; the order id is converted with
                    // toInt().
                    CheckOrderMethod.ByOrderId(
                        orderId = state.orderId.toInt(),
                        awaitFinalStatus = true,
                        checkIssuance = true
                    )
                }
                is CheckoutItem.TopUp -> {
                    // A top-up checks the same order, but with checkIssuance set to false.
                    CheckOrderMethod.ByOrderId(
                        orderId = state.orderId.toInt(),
                        awaitFinalStatus = true,
                        checkIssuance = false
                    )
                }
            }
        )
    }

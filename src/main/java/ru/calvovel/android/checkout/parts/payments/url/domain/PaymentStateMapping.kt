/*
 * Maps a terminal URL-payment state onto the checkout's general terminal payment state, so code
 * outside this flow sees only the shared result types. A cancellation shows other payment methods
 * or just cancels, a failure carries its string resource, and a finish becomes an order check by
 * id that awaits final status and checks issuance.
 */
@file:JvmName("UrlPaymentStateHandlerKt")

package ru.calvovel.android.checkout.parts.payments.url.domain

import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState
import ru.calvovel.android.checkout.parts.payments.url.models.stringRes

/**
 * The when has no else branch, so it covers every terminal subtype, and adding one fails
 * compilation until it is mapped here.
 */
fun mapToPaymentState(state: UrlPaymentState.Terminal): GeneralPaymentState.Terminal =
    when (state) {
        is UrlPaymentState.Terminal.Cancelled -> if (state.showOtherPayments) {
            GeneralPaymentState.Terminal.Cancelled.ShowPaymentMethods
        } else {
            GeneralPaymentState.Terminal.Cancelled.JustCancel
        }

        is UrlPaymentState.Terminal.Failure ->
            GeneralPaymentState.Terminal.Failure(state.paymentEvent, stringRes = state.failure.stringRes)

        is UrlPaymentState.Terminal.Finish -> GeneralPaymentState.Terminal.Success.CheckOrder(
            state.paymentEvent,
            CheckOrderMethod.ByOrderId(
                orderId = state.orderId.toInt(),
                awaitFinalStatus = true,
                checkIssuance = true,
            )
        )
    }

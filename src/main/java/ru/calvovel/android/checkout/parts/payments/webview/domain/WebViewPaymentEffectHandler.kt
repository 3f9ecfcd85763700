/*
 * Turns effects from the webview payment reducer into calls on order-awaiting and unhandled-case
 * use cases, and feeds a message back only when starting the order wait produces one. A
 * StartCheckingOrder effect runs the start use case, passing the payment-completed publisher's
 * emit as its callback. Its Either result is folded into Domain.OrderFinished, a Failure message
 * or nothing. Stop and unhandled effects only call their use case and dispatch nothing.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain

import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher
import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.StartAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.StopAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentEffect
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentEffect.StartCheckingOrder
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentEffect.StopCheckingOrder
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentEffect.UnhandledCase
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.Domain
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.Failure
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.repository.AwaitOrderFailure
import ru.calvovel.tea.EffectHandler

class WebViewPaymentEffectHandler(
    private val startAwaitOrderCompleteUseCase: StartAwaitOrderCompleteUseCase,
    private val stopAwaitOrderCompleteUseCase: StopAwaitOrderCompleteUseCase,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val orderPaymentCompletedPublisher: OrderPaymentCompletedPublisher,
) : EffectHandler<WebViewPaymentEffect, WebViewPaymentMsg> {

    /**
     * Maps the Either from the start use case. Right means the await finished, so the reducer gets
     * OrderFinished. Stopped and AlreadyRunning give null, so no message is dispatched; for
     * example, a second StartCheckingOrder while a wait is running yields nothing rather than an
     * error. Only StartFailed becomes a failure message, and it carries the cause.
     */
    private suspend fun startCheckOrder(
        order: StartCheckingOrder
    ): WebViewPaymentMsg? = startAwaitOrderCompleteUseCase(
        orderId = order.orderId,
        onPaymentCompleted = orderPaymentCompletedPublisher::emit,
    ).fold(
        ifLeft = { failure ->
            when(failure){
                is AwaitOrderFailure.Stopped -> null
                is AwaitOrderFailure.AlreadyRunning -> null
                is AwaitOrderFailure.StartFailed -> Failure(WebViewPaymentFailure.OrderAwaitCompletionFailed(failure.cause))
            }
        },
        ifRight = {
            Domain.OrderFinished
        }
    )


    override suspend fun invoke(
        effect: WebViewPaymentEffect,
        dispatch: suspend (WebViewPaymentMsg) -> Unit,
    ) {
        // Only StartCheckingOrder can dispatch a message back, and a null result from
        // startCheckOrder skips the dispatch. The other two branches call their use case for its
        // side effect only.
        when (effect) {
            //orderPayment manage effect
            is StartCheckingOrder -> startCheckOrder(effect)?.let { dispatch(it) }
            is StopCheckingOrder -> stopAwaitOrderCompleteUseCase()

            //payments effects
            is UnhandledCase -> notifyUnhandledCaseUseCase(effect.state, effect.msg)
        }
    }

}

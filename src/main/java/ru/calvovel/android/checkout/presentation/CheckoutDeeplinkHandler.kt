/*
 * Routes a checkout deeplink. For the Sber payment success callback, it polls Koin every 300 ms
 * for the payment scope, for up to 20 seconds. Once the scope is found, it waits for the Sber
 * handler to reach Process state and then sends it PaymentFinished. Any other link, or a timeout
 * while waiting for the scope, is logged before onRedirectHandled runs.
 */
package ru.calvovel.android.checkout.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.Koin
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentMsg
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentState
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentStateHandler
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger

class CheckoutDeeplinkHandler(private val logger: Logger) {

    fun handle(
        koin: Koin,
        coroutineScope: CoroutineScope,
        deeplink: String,
        onRedirectHandled: () -> Unit,
    ) {
        // The comparison is an exact, case-sensitive string match.
        if (deeplink == SUCCESS_SBER_PAYMENT_CALLBACK) {
            coroutineScope.launch {
                // Left means the 20-second scope wait expired; the callback still runs so the
                // caller is released.
                val paymentScope = when (val paymentScopeOrError = getPaymentScope(koin)) {
                    is Either.Left -> {
                        logger.d(CHECKOUT_TAG, "Can't restore payment scope")
                        onRedirectHandled()
                        return@launch
                    }
                    is Either.Right -> paymentScopeOrError.value
                }

                val sberHandler: SberPaymentStateHandler = paymentScope.get()
                /**
                 * Ожидаем, пока обработчик состояния перейдет в состояние Process
                 */
                sberHandler.stateFlow.filterIsInstance<SberPaymentState.Process>().first()
                /**
                 * Переходим к следующему шагу
                 */
                sberHandler.handle(SberPaymentMsg.DomainMsg.PaymentFinished)
                // first() above suspends with no time limit, so this runs only once a Process
                // state is emitted.
                onRedirectHandled()
            }
        } else {
            logger.d(CHECKOUT_TAG, "Unknown checkout deeplink")
            onRedirectHandled()
        }
    }

    /**
     * Асинхронное ожидание скоупа с таймаутом
     */
    private suspend fun getPaymentScope(koin: Koin) = withTimeoutOrNull(20000) {
        // withTimeoutOrNull yields null on expiry, which the elvis turns into Left; a scope found
        // on the third poll (about 600 ms) gives Right.
        Either.Right(getOrAwaitRestoringPaymentScope(koin))
    } ?: Either.Left(PaymentScopeRestoringTimeoutExpired)

    object PaymentScopeRestoringTimeoutExpired

    private suspend fun getOrAwaitRestoringPaymentScope(koin: Koin): Scope {

        return with(koin) {
            // The return inside let exits the whole function with the found scope.
            getScopeOrNull(SCOPE_ID_PAYMENT)?.let { scope ->
                return scope
            }
            /**
             * Повторяем попытку через 300 мс
             */
            delay(300)
            // Each retry waits 300 ms, so about 66 polls fit before the 20000 ms timeout cancels
            // the delay.
            getOrAwaitRestoringPaymentScope(koin)
        }

    }

    companion object {
        private const val SUCCESS_SBER_PAYMENT_CALLBACK = "success_sber_payment_callback"
        private const val CHECKOUT_TAG = "checkout"
        private const val SCOPE_ID_PAYMENT = "Payment_scope"
    }
}

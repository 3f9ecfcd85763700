/*
 * Runs one payment through to a terminal outcome, either starting a new payment for a chosen
 * method or resuming one from saved checkout payment state. Each call opens a payment Koin scope
 * from the supplied Koin provider, resolves the matching method-specific scenario from that scope,
 * awaits its terminal result and then closes the scope. New payments branch on
 * PaymentMethodDomain, and in-app purchases branch further on the kind of CheckoutSum. Restores
 * branch on the saved CheckoutPaymentState subtype. Some combinations throw instead of returning a
 * result.
 */
package ru.calvovel.android.checkout.core

import org.koin.core.Koin
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.di.paymentScope
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.card.PayByCardScenario
import ru.calvovel.android.checkout.parts.payments.googleplay.PayByGoogleInappScenario
import ru.calvovel.android.checkout.parts.payments.mobile.PayByMobileScenario
import ru.calvovel.android.checkout.parts.payments.webview.domain.scenario.PayByWebViewScenario
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * getKoin is called on each invocation rather than at construction, so the Koin instance is read
 * when the payment starts.
 */
class MakePaymentScenario(private val getKoin: () -> Koin) {

    /**
     * Input to invoke: either fresh payment parameters or a previously saved payment state to
     * resume.
     */
    sealed class StartPayment {
        /**
         * purchaseProcessState may be null; the mobile branch rejects null, while the web branch
         * passes it on unchanged as orderLoading.
         */
        data class NewPayment(
            val checkoutSum: CheckoutSum,
            val paymentMethod: PaymentMethodDomain,
            val purchaseProcessState: PurchaseState.OrderProcessing.Purchasing?
        ) : StartPayment()

        data class RestorePayment(
            val state: CheckoutPaymentState
        ) : StartPayment()
    }

    suspend operator fun invoke(startPayment: StartPayment): GeneralPaymentState.Terminal {
        // A new scope is created per call and must stay open while the suspended scenario runs,
        // which is why it is closed only in the finally block after the when completes.
        val scope = paymentScope(getKoin())
        val result = try {
            when (startPayment) {
            is StartPayment.NewPayment -> startNewPayment(
                scope = scope,
                sum = startPayment.checkoutSum,
                domain = startPayment.paymentMethod,
                purchasing = startPayment.purchaseProcessState,
            )
            is StartPayment.RestorePayment -> restorePayment(
                scope = scope,
                state = startPayment.state,
            )
            }
        } finally {
            // The scope is closed on normal return and also when a scenario throws
            // (including the checkNotNull and error branches) or is cancelled.
            scope.close()
        }
        return result
    }

    private suspend fun startNewPayment(
        scope: Scope,
        sum: CheckoutSum,
        domain: PaymentMethodDomain,
        purchasing: PurchaseState.OrderProcessing.Purchasing?
    ): GeneralPaymentState.Terminal {
        // ThirdParty resolves no scenario and returns Cancelled.JustCancel at once, though invoke
        // still opens and closes the scope around it.
        return when (domain) {
            is PaymentMethodDomain.Card -> scope.get<PayByCardScenario>()
                .invoke(
                    PayByCardScenario.Type.NewPayment(
                        checkoutSum = sum,
                        rebill = domain.rebill
                    )
                )
            is PaymentMethodDomain.Mobile ->  {
                val scenario = scope.get<PayByMobileScenario>()
                // Mobile payment needs the purchasing state; a null value throws
                // IllegalStateException with this message, after the scenario has already been
                // resolved from the scope.
                checkNotNull(purchasing) { "mobile payment is unsupported" }
                scenario.invoke(PayByMobileScenario.Entrypoint.NewPayment(purchasing))
            }
            is PaymentMethodDomain.Web -> scope.get<PayByWebViewScenario>()
                .invoke(
                    PayByWebViewScenario.Entrypoint.NewPayment(
                        checkoutSum = sum,
                        paymentSystem = domain.paymentSystem,
                        orderLoading = purchasing
                    )
                )
            is PaymentMethodDomain.InApp -> {
                val scenario = scope.get<PayByGoogleInappScenario>()
                // In-app payments cover only products: OneTime and Renewable sums map to their own
                // entry types, and a TopUp sum throws IllegalStateException.
                when (sum) {
                    is CheckoutSum.Product.OneTime -> scenario.invoke(
                        PayByGoogleInappScenario.Type.NewOneTimePayment(sum)
                    )
                    is CheckoutSum.Product.Renewable -> scenario.invoke(
                        PayByGoogleInappScenario.Type.NewRenewablePayment(sum)
                    )
                    is CheckoutSum.TopUp -> error("top up is unsupported")
                }
            }
            is PaymentMethodDomain.ThirdParty -> GeneralPaymentState.Terminal.Cancelled.JustCancel
        }
    }

    /**
     * Resumes a payment by the saved state's subtype; each restore entry carries only the nested
     * saved state, with no sum or purchasing data.
     */
    private suspend fun restorePayment(
        scope: Scope,
        state: CheckoutPaymentState
    ): GeneralPaymentState.Terminal {
        // Both in-app saved subtypes go to the same Google in-app scenario, told apart by
        // RestoreOneTimePayment versus RestoreRenewablePayment.
        return when (state) {
            is CheckoutPaymentState.Card -> scope.get<PayByCardScenario>()
                .invoke(
                    PayByCardScenario.Type.RestorePayment(
                        state = state.state
                    )
                )
            is CheckoutPaymentState.Mobile -> scope.get<PayByMobileScenario>()
                .invoke(
                    PayByMobileScenario.Entrypoint.RestorePayment(
                        state = state.state
                    )
                )
            is CheckoutPaymentState.Web -> scope.get<PayByWebViewScenario>()
                .invoke(
                    PayByWebViewScenario.Entrypoint.RestorePayment(
                        state = state.state
                    )
                )
            is CheckoutPaymentState.InApp -> scope.get<PayByGoogleInappScenario>()
                .invoke(
                    PayByGoogleInappScenario.Type.RestoreOneTimePayment(
                        state = state.state
                    )
                )
            is CheckoutPaymentState.RenewableInApp -> scope.get<PayByGoogleInappScenario>()
                .invoke(
                    PayByGoogleInappScenario.Type.RestoreRenewablePayment(
                        state = state.state
                    )
                )
        }
    }
}

/*
 * Runs one checkout payment inside a Koin payment scope, either starting a new payment or resuming
 * one from saved state. invoke gets the scope, chooses startNewPayment or restorePayment by
 * entrypoint type, and both resolve the matching pay-by scenario from that same scope with get, so
 * each scenario and its dependencies share the scope for the life of the payment. Every successful
 * path returns a terminal GeneralPaymentState, either from the chosen scenario or as a direct
 * cancellation.
 */
package ru.calvovel.android.checkout.core.domain.scenario

import org.koin.core.Koin
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.di.paymentScope
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.card.PayByCardScenario
import ru.calvovel.android.checkout.parts.payments.googleplay.PayByGoogleInAppScenario
import ru.calvovel.android.checkout.parts.payments.mobile.PayByMobileScenario
import ru.calvovel.android.checkout.parts.payments.webview.domain.scenario.PayByWebViewScenario
import ru.calvovel.android.checkout.parts.payments.websitelitres.PayByWebSiteLitresScenario
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain

/**
 * getKoin is a function, not a Koin instance, so the container is looked up again on each invoke
 * call.
 */
class MakePaymentScenario(
    private val getKoin: () -> Koin
) {
    /**
     * Selects between paying with a chosen method for an order being purchased and resuming from a
     * saved CheckoutPaymentState.
     */
    sealed class StartPayment {
        data class NewPayment(
            val paymentMethod: PaymentMethodDomain,
            val purchasingState: PurchaseState.OrderProcessing.Purchasing,
        ) : StartPayment()

        data class RestorePayment(
            val state: CheckoutPaymentState
        ) : StartPayment()
    }

    /**
     * The scope is closed once the payment ends, also when a payment scenario throws or is
     * cancelled.
     */
    suspend operator fun invoke(entrypoint: StartPayment): GeneralPaymentState.Terminal {
        // Obtained before the try so that finally always has a scope to close; if paymentScope
        // itself throws, there is nothing to close.
        val paymentScope = getKoin().paymentScope()
        return try {
            when (entrypoint) {
                is StartPayment.NewPayment -> {
                    paymentScope.startNewPayment(entrypoint.paymentMethod, entrypoint.purchasingState)
                }
                is StartPayment.RestorePayment -> {
                    paymentScope.restorePayment(entrypoint.state)
                }
            }
        } finally {
            paymentScope.close()
        }
    }

    /**
     * Each saved-state variant goes to the scenario of the same kind, with its inner state wrapped
     * in that scenario's restore entrypoint. The when is an expression without else, so a new
     * CheckoutPaymentState variant fails to compile until it is handled here.
     */
    private suspend fun Scope.restorePayment(
        state: CheckoutPaymentState
    ) = when (state) {
        is CheckoutPaymentState.InApp -> {
            get<PayByGoogleInAppScenario>().invoke(
                PayByGoogleInAppScenario.Entrypoint.RestorePayment(
                    state.state
                )
            )
        }
        is CheckoutPaymentState.Mobile -> {
            get<PayByMobileScenario>().invoke(
                PayByMobileScenario.Entrypoint.RestorePayment(state.state)
            )
        }
        is CheckoutPaymentState.Web -> {
            get<PayByWebViewScenario>().invoke(
                PayByWebViewScenario.Entrypoint.RestorePayment(state.state)

            )
        }
        is CheckoutPaymentState.Card -> {
            get<PayByCardScenario>().invoke(
                PayByCardScenario.Type.RestorePayment(state.state)
            )
        }
        is CheckoutPaymentState.WebSiteLitres -> {
            get<PayByWebSiteLitresScenario>().invoke(
                PayByWebSiteLitresScenario.Type.RestorePayment(state.state)
            )
        }
    }

    /**
     * Missing order data that a method needs fails fast with IllegalStateException from error or
     * checkNotNull before any scenario runs. That exception leaves invoke after the scope is
     * closed.
     */
    private suspend fun Scope.startNewPayment(
        paymentMethod: PaymentMethodDomain,
        purchasingState: PurchaseState.OrderProcessing.Purchasing
    ): GeneralPaymentState.Terminal {
        // One builder serves both the in-app and the web branch; the mobile branch receives only
        // purchasingState, and the cancelled branch does not use it.
        val paymentEventBuilder = PaymentEventBuilder(
            userId = purchasingState.userPaymentInfo.userId,
            purchaseOrder = purchasingState.purchaseOrder,
            paymentMethod = paymentMethod
        )
        return when (paymentMethod) {
            is PaymentMethodDomain.InApp -> {
                // In-app payment accepts only a Product item, and a TopUp item throws. inAppName
                // is the id of the fund allocation's in-app product, so a calculation without
                // inAppProduct throws "inapp name is null".
                get<PayByGoogleInAppScenario>().invoke(
                    PayByGoogleInAppScenario.Entrypoint.NewPayment(
                        purchaseItem = when (val item = purchasingState.purchaseItem) {
                            is PurchaseItemDomain.Product -> item
                            is PurchaseItemDomain.TopUp -> error("top up is unsupported")
                        },
                        orderId = purchasingState.purchaseOrder.id,
                        inAppName = checkNotNull(
                            purchasingState
                            .purchaseOrder
                            .calculation
                            .fundAllocation
                            .inAppProduct
                            ?.id
                        ) {
                            "inapp name is null"
                        },
                        paymentEventBuilder = paymentEventBuilder

                    )
                )
            }
            is PaymentMethodDomain.Mobile -> {
                get<PayByMobileScenario>().invoke(
                    PayByMobileScenario.Entrypoint.NewPayment(purchasingState)
                )
            }
            is PaymentMethodDomain.Web -> {
                // The page URL comes from the order's payment links, and a null payment, link set
                // or URL throws. checkIssuance is true for every item except TopUp: a Product
                // purchase asks the web scenario to check issuance, and a top-up does not.
                get<PayByWebViewScenario>().invoke(
                    PayByWebViewScenario.Entrypoint.NewPayment(
                        orderId = purchasingState.purchaseOrder.id,
                        paymentUiUrl = checkNotNull(
                            purchasingState
                            .purchaseOrder
                            .payment
                            ?.paymentLinks
                            ?.paymentUiUrl
                        ) {
                            "paymentUiUrl is null"
                        },
                        paymentSystem = paymentMethod.paymentSystem,
                        paymentEvent = paymentEventBuilder,
                        checkIssuance = purchasingState.purchaseItem !is PurchaseItemDomain.TopUp
                    )
                )
            }
            // Rebill and third-party methods are not paid here; the payment ends as cancelled
            is PaymentMethodDomain.Rebill, is PaymentMethodDomain.ThirdParty -> {
                GeneralPaymentState.Terminal.Cancelled.JustCancel
            }
        }
    }
}

/*
 * Reduces web-site payment messages into a new state and a set of effects, as a pure function of
 * the current state and the message. A payment starts from None through startPayment. That enters
 * Process at the LoadingUrl step and emits CreateUrl. Domain messages then store the order id and
 * URL, moving to ShowWebView, or end in Terminal.Failure, while browser messages cancel, record a
 * recoverable failure or finish. A message that does not fit the current state leaves it unchanged
 * and adds an UnhandledCase effect, but a start message in a Terminal state is dropped silently.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.isCustomSet
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase.IsOldPaymentMethodsPurchaseSetSupportUseCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresBrowserMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresDomainMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentEffect
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentEffect.CreateUrl
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentEffect.UnhandledCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentStartMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentStep.LoadingUrl
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentStep.ShowWebView
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresUserMsg
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.checkout.support.payments.getLogDescription
import ru.calvovel.android.checkout.support.payments.actualizePaymentEvent
import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem
import ru.calvovel.android.purchasecommon.models.PaymentMethod
import ru.calvovel.tea.Reducer

/**
 * The terminal-effects use case is consulted only after a Terminal state is produced. The
 * purchase-set use case decides, in startPayment, whether the purchase set is sent with the first
 * CreateUrl.
 */
public class WebSiteLitresPaymentReducer(
    @JvmField val effectsAfterTerminalStateUseCase: EffectsAfterTerminalStateUseCase,
    @JvmField val isOldPaymentMethodsPurchaseSetSupportUseCase: IsOldPaymentMethodsPurchaseSetSupportUseCase
) : Reducer<WebSiteLitresPaymentState, WebSiteLitresPaymentMsg, WebSiteLitresPaymentEffect> {
    override fun invoke(
        state: WebSiteLitresPaymentState,
        msg: WebSiteLitresPaymentMsg
    ): Pair<WebSiteLitresPaymentState, Set<WebSiteLitresPaymentEffect>> {
        // The when has no else branch and is used as a value, so it must stay exhaustive over
        // message families and state kinds; each family branches again on the state.
        val (newState, effects) = when (msg) {
            is WebSiteLitresPaymentStartMsg -> {
                when (state) {
                    is WebSiteLitresPaymentState.None -> {
                        // Start messages only act when nothing is in progress.
                        when (msg) {
                            is WebSiteLitresPaymentStartMsg.NewPayment -> {
                                startPayment(msg.checkoutSum, msg.paymentSystem)
                            }

                            is WebSiteLitresPaymentStartMsg.RestorePayment -> {
                                // A restored payment still waiting for its URL starts over with a
                                // fresh payment event and a new CreateUrl. One that had already
                                // reached the web view resumes its saved state with only the old
                                // failure cleared and no effects, so no new URL is requested.
                                when (msg.state.step) {
                                    is LoadingUrl -> startPayment(msg.state.checkoutSum, msg.state.paymentSystem)
                                    is ShowWebView -> {
                                        msg.state.copy(failure = null) to emptySet()
                                    }
                                }
                            }
                        }
                    }

                    is WebSiteLitresPaymentState.Process -> {
                        // A start message during an active payment is reported, not used to
                        // restart it.
                        state to setOf(UnhandledCase(state, msg))
                    }

                    is WebSiteLitresPaymentState.Terminal -> state to emptySet()
                }
            }

            is WebSiteLitresUserMsg -> {
                when (state) {
                    is WebSiteLitresPaymentState.Process -> {
                        when (msg) {
                            WebSiteLitresUserMsg.Retry -> {
                                // Retry resets the step to LoadingUrl and clears the failure, then
                                // requests a URL again with the customSet held in state rather
                                // than re-running the filter used in startPayment.
                                state.copy(failure = null, step = LoadingUrl) to setOf(
                                    CreateUrl(
                                        checkoutSum = state.checkoutSum,
                                        customSet = state.customSet,
                                        paymentSystem = state.paymentSystem
                                    )
                                )
                            }
                        }
                    }

                    is WebSiteLitresPaymentState.None,
                    is WebSiteLitresPaymentState.Terminal -> {
                        state to setOf(UnhandledCase(state, msg))
                    }
                }
            }

            is WebSiteLitresBrowserMsg -> {
                when (state) {
                    is WebSiteLitresPaymentState.Process -> {
                        when (msg) {
                            is WebSiteLitresBrowserMsg.Cancel -> {
                                // Cancelling ends the flow with no effects, and the payment event
                                // is not carried into the Cancelled state.
                                WebSiteLitresPaymentState.Terminal.Cancelled to emptySet()
                            }

                            is WebSiteLitresBrowserMsg.Failure -> {
                                // A browser failure keeps the payment in Process at its current
                                // step and only records the failure, so Retry can follow;
                                // WebSiteLitresDomainMsg.Failure, by contrast, ends the payment.
                                state.copy(failure = msg.failure) to emptySet()
                            }

                            WebSiteLitresBrowserMsg.Success -> {
                                // orderId is still null if Success arrives before any UrlCreated;
                                // mapToPaymentState then picks a check method without an order id.
                                WebSiteLitresPaymentState.Terminal.Finish(
                                    orderId = state.orderId,
                                    paymentEvent = state.paymentEvent.success(),
                                    paymentSystem = state.paymentSystem
                                ) to emptySet()
                            }
                        }
                    }

                    is WebSiteLitresPaymentState.None,
                    is WebSiteLitresPaymentState.Terminal -> {
                        state to setOf(UnhandledCase(state, msg))
                    }
                }
            }

            is WebSiteLitresDomainMsg -> {
                when (state) {
                    is WebSiteLitresPaymentState.Process -> {
                        when (msg) {
                            is WebSiteLitresDomainMsg.CustomSetLoaded -> {
                                // The loaded set replaces the one in state and is sent as is with
                                // the new URL request.
                                state.copy(customSet = msg.customSet) to setOf(
                                    CreateUrl(
                                        checkoutSum = state.checkoutSum,
                                        customSet = msg.customSet,
                                        paymentSystem = state.paymentSystem
                                    )
                                )
                            }

                            is WebSiteLitresDomainMsg.UrlCreated -> {
                                // The order id and URL arrive together, so ShowWebView is only
                                // reached once an order id is known.
                                state.copy(orderId = msg.orderId, step = ShowWebView(msg.url)) to emptySet()
                            }

                            is WebSiteLitresDomainMsg.Failure -> {
                                // A domain failure is final: the payment event is marked failed
                                // with the failure's log description.
                                WebSiteLitresPaymentState.Terminal.Failure(
                                    failure = msg.failure,
                                    paymentEvent = state.paymentEvent.failure(msg.failure.getLogDescription())
                                ) to emptySet()
                            }
                        }
                    }

                    is WebSiteLitresPaymentState.None,
                    is WebSiteLitresPaymentState.Terminal -> state to setOf(UnhandledCase(state, msg))
                }
            }
        }.let { (newState, effects) -> newState to effects }

        // Every Process result goes through actualizePaymentEvent before it is returned.
        return when (newState) {
            is WebSiteLitresPaymentState.Process -> {
                newState.actualizePaymentEvent() to effects
            }

            is WebSiteLitresPaymentState.Terminal -> {
                // Only effects other than UnhandledCase are handed to the terminal use case, and
                // only if at least one remains; the returned set still contains all effects,
                // UnhandledCase included.
                effects.filterNot { it is UnhandledCase }.takeIf { it.isNotEmpty() }?.let {
                    effectsAfterTerminalStateUseCase(
                        newState,
                        it
                    )
                }
                newState to effects
            }

            is WebSiteLitresPaymentState.None -> newState to effects
        }
    }

    /**
     * Builds the initial Process state with no failure, no order id and a new PaymentEventBuilder
     * for this sum and payment system, and emits the first CreateUrl.
     */
    fun startPayment(
        checkoutSum: CheckoutSum,
        paymentSystem: LitresWebSitePaymentSystem
    ): Pair<WebSiteLitresPaymentState, Set<WebSiteLitresPaymentEffect>> {
        val orderType = checkoutSum.checkoutItem
        val paymentEvent = PaymentEventBuilder(
            checkoutSum,
            PaymentMethod.WebSiteLitres(paymentSystem)
        )
        // Only one-time products carry a purchase set; renewable products and top-ups get null.
        val purchaseSetId = when (orderType) {
            is CheckoutItem.Product.OneTime -> orderType.purchaseSetId
            is CheckoutItem.Product.Renewable,
            is CheckoutItem.TopUp -> null
        }
        return WebSiteLitresPaymentState.Process(
            checkoutSum = checkoutSum,
            paymentEvent = paymentEvent,
            paymentSystem = paymentSystem,
            customSet = purchaseSetId,
            failure = null,
            orderId = null,
            step = LoadingUrl
        ) to setOf(
            CreateUrl(
                checkoutSum = checkoutSum,
                // The purchase set is only sent for payment systems that support custom sets
                customSet = purchaseSetId.takeIf {
                    // For example, a one-time product with purchaseSetId 5 and a payment system
                    // for which isCustomSet returns false gives state customSet 5 but CreateUrl
                    // customSet null.
                    paymentSystem.isCustomSet(isOldPaymentMethodsPurchaseSetSupportUseCase())
                },
                paymentSystem = paymentSystem
            )
        )
    }
}

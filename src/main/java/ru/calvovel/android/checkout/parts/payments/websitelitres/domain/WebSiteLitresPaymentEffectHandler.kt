/*
 * Turns checkout payment effects into domain messages for paying through a website. For CreateUrl,
 * the SBER_CARD payment system gets its payment form url and order id from a dedicated use case.
 * Every other payment system fetches a one-time sid and builds the url locally, without an order
 * id. On both paths a Left result becomes a Failure message, and exactly one message is
 * dispatched. UnhandledCase effects are passed to a notification use case and dispatch nothing.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain

import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase.BuildWebSiteUrlUseCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase.GetSberPaymentUrlUseCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebRequestFailure
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresDomainMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentEffect
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem
import ru.calvovel.tea.EffectHandler

class WebSiteLitresPaymentEffectHandler(
    private val getOneTimeSidUseCase: GetOneTimeSidUseCase,
    private val buildWebSiteUrlUseCase: BuildWebSiteUrlUseCase,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val getSberPaymentUrlUseCase: GetSberPaymentUrlUseCase
) : EffectHandler<WebSiteLitresPaymentEffect, WebSiteLitresDomainMsg> {

    /**
     * The when over the effect is used as a statement. Only the CreateUrl branch calls dispatch.
     */
    override suspend fun invoke(
        effect: WebSiteLitresPaymentEffect,
        dispatch: suspend (msg: WebSiteLitresDomainMsg) -> Unit
    ) {
        when (effect) {
            is WebSiteLitresPaymentEffect.CreateUrl -> {
                // customSet is read once because both paths use it. The Sber path passes it as
                // purchaseSetId for non-subscription items, and the website path passes it to the
                // url builder.
                val customSet = effect.customSet
                val resultMsg: WebSiteLitresDomainMsg =
                    if (effect.paymentSystem == LitresWebSitePaymentSystem.SBER_CARD) {
                        // The subscription branch comes first, so it wins over the general Product
                        // branch for any item matching both. Subscriptions send classId and
                        // campaign and no purchase set id.
                        val sberResult = when (val checkoutItem = effect.checkoutSum.checkoutItem) {
                            is CheckoutItem.Product.Renewable.LitresSubscription -> getSberPaymentUrlUseCase(
                                checkoutSum = effect.checkoutSum,
                                classId = checkoutItem.classId,
                                campaign = checkoutItem.campaign
                            )
                            is CheckoutItem.Product,
                            is CheckoutItem.TopUp -> getSberPaymentUrlUseCase(effect.checkoutSum, purchaseSetId = customSet)
                        }
                        // On success the order id is stringified for the message. The
                        // paymentFormUrl is passed through unchanged.
                        when (sberResult) {
                            is Either.Left ->
                                WebSiteLitresDomainMsg.Failure(WebRequestFailure.from(sberResult.value))
                            is Either.Right ->
                                WebSiteLitresDomainMsg.UrlCreated(
                                    orderId = sberResult.value.orderId.toString(),
                                    url = sberResult.value.paymentFormUrl
                                )
                        }
                    } else {
                        // The one-time session id is used to build the website payment url
                        when (val sidResult = getOneTimeSidUseCase()) {
                            is Either.Left ->
                                WebSiteLitresDomainMsg.Failure(WebRequestFailure.from(sidResult.value))
                            is Either.Right -> {
                                // The url builder receives only the price from checkoutSum, not
                                // the checkout item.
                                val paymentUrl = buildWebSiteUrlUseCase(
                                    paymentSystem = effect.paymentSystem,
                                    customSet = customSet,
                                    sum = effect.checkoutSum.price,
                                    sid = sidResult.value
                                )
                                // orderId is null here because this path gets no order id back.
                                WebSiteLitresDomainMsg.UrlCreated(orderId = null, url = paymentUrl)
                            }
                        }
                    }
                // Success and failure results both reach the caller through this one dispatch.
                dispatch(resultMsg)
            }

            is WebSiteLitresPaymentEffect.UnhandledCase -> notifyUnhandledCaseUseCase(effect.state, effect.msg)
        }
    }
}

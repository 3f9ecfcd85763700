/*
 * Turns each purchase-process callback into a call to AnalyticManager.trackEvent. Most methods
 * follow the same path: take the caller's OrderCreation or PurchaseFlow params, add an error
 * string or order id if needed, call build(), then send the result under a fixed event name,
 * mostly one from PurchaseProcessEvents. The class keeps no state between calls beyond its two
 * injected collaborators, and it does not enforce any call order. One method skips analytics
 * altogether and starts a campaign through StartCampaignUseCase.
 */
package ru.calvovel.android.checkout.purchaseprocess.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.purchaseprocess.analytics.PurchaseProcessParams.OrderCreation
import ru.calvovel.android.checkout.purchaseprocess.analytics.PurchaseProcessParams.PurchaseFlow
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.paper.domain.model.PaperAnalyticsEvent

class PurchaseProcessAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val startCampaignUseCase: StartCampaignUseCase,
) : PurchaseProcessAnalytics {
    /**
     * withErrorType is applied before build(), so the error name is part of the parameters sent as
     * ORDER_CREATION_ERROR.
     */
    override fun orderCreationError(eventParams: OrderCreation, errorName: String) {
        eventParams
            .withErrorType(errorName)
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_CREATION_ERROR, it)
            }
    }

    override fun orderCreationStart(eventParams: OrderCreation) {
        // also only hands the built params to the tracker. Its result is dropped, and this method
        // returns Unit, like every method in this class.
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_CREATION_START, it)
            }
    }

    override fun orderCreationSuccess(
        eventParams: OrderCreation,
        orderId: Int,
    ) {
        // Of the three creation events, only this one adds an order id. The start and error calls
        // add none.
        eventParams
            .withOrderId(orderId)
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_CREATION_SUCCESS, it)
            }
    }

    /**
     * PurchaseFlow methods with no extra argument send the params exactly as build() returns them.
     */
    override fun paymentFrameOpened(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.PAYMENT_FRAME_OPENED, it)
            }
    }

    override fun paymentMethodChanged(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.PAYMENT_METHOD_CHANGED, it)
            }
    }

    /**
     * This has the same shape as orderCreationError. bonusesGettingSuccess below adds no error
     * type.
     */
    override fun bonusesGettingError(eventParams: PurchaseFlow, errorType: String) {
        eventParams
            .withErrorType(errorType)
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.BONUSES_GETTING_ERROR, it)
            }
    }

    override fun bonusesGettingSuccess(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.BONUSES_GETTING_SUCCESS, it)
            }
    }

    override fun orderConfirmationStart(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_CONFIRMATION_START, it)
            }
    }

    override fun orderConfirmationError(
        eventParams: PurchaseFlow,
        errorType: String,
    ) {
        eventParams
            .withErrorType(errorType)
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_CONFIRMATION_ERROR, it)
            }
    }

    override fun orderConfirmationSuccess(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_CONFIRMATION_SUCCESS, it)
            }
    }

    override fun orderPaymentWaitingCancellation(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_PAYMENT_WAITING_CANCELLATION, it)
            }
    }

    override fun orderPaymentFormLoadingStart(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_PAYMENT_FORM_LOADING_START, it)
            }
    }

    override fun orderPaymentFormLoadingFinish(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_PAYMENT_FORM_LOADING_FINISH, it)
            }
    }

    /**
     * Payment and issuance failures also put errorType into the params before build(). Each has
     * its own event name, separate from its success event.
     */
    override fun orderPaymentFail(eventParams: PurchaseFlow, errorType: String) {
        eventParams
            .withErrorType(errorType)
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_PAYMENT_FAIL, it)
            }
    }

    override fun orderPaymentSuccess(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_PAYMENT_SUCCESS, it)
            }
    }

    override fun orderIssuanceFail(eventParams: PurchaseFlow, errorType: String) {
        eventParams
            .withErrorType(errorType)
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_ISSUANCE_FAIL, it)
            }
    }

    override fun orderIssuanceSuccess(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent(PurchaseProcessEvents.ORDER_ISSUANCE_SUCCESS, it)
            }
    }

    /**
     * This and the next three methods send string literals, not PurchaseProcessEvents constants,
     * so purchaseProcessEvents has no entry for these names.
     */
    override fun customerInfoAddClicked(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent("click_add_paper_recipient", it)
            }
    }

    override fun customerInfoChangeClicked(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent("click_change_paper_recipient", it)
            }
    }

    override fun pickupPointAddClicked(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent("click_select_paper_shop", it)
            }
    }

    override fun pickupPointChangeClicked(eventParams: PurchaseFlow) {
        eventParams
            .build()
            .also {
                analyticManager.trackEvent("click_change_paper_shop", it)
            }
    }

    override fun pickupPointConfirmed(eventParams: PaperAnalyticsEvent.TakeAwayHereClicked) {
        // No builder is used here. The TakeAwayHereClicked event's extraParams are sent unchanged.
        val extraParams = eventParams.extraParams
        analyticManager.trackEvent("click_paper_take_away_here", extraParams)
    }

    override fun onAbortPaperPurchaseProcess() {
        // No analytics event is tracked here. The method only asks the use case to start the
        // PaperPurchaseCancelled campaign of IxreNiaCampaign.
        startCampaignUseCase.invoke(IxreNiaCampaign.PaperPurchaseCancelled)
    }

    override fun trackEvent(
        eventName: String,
        eventParams: PurchaseFlow,
        extraParams: Map<String, Any>,
    ) {
        // With Kotlin's Map.plus, extraParams entries replace built entries with the same key. For
        // example, built {a=1, b=2} plus extra {b=3, c=4} sends {a=1, b=3, c=4}.
        eventParams.build()
            .plus(extraParams)
            .also { params ->
                analyticManager.trackEvent(eventName, params)
            }
    }
}

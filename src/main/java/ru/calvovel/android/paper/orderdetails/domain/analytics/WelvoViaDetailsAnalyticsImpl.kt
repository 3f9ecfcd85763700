/*
 * Turns order details screen actions into analytics events: every hook flattens the model into a
 * parameter map and sends it to AnalyticManager under a fixed event name. Two hooks, for screen
 * load and confirmed cancellation, also start a feedback campaign after the event is tracked. The
 * class keeps no state between calls, so hooks can be invoked in any order and any number of
 * times.
 */
package ru.calvovel.android.paper.orderdetails.domain.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase

class WelvoViaDetailsAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val startCampaignUseCase: StartCampaignUseCase
) : WelvoViaDetailsAnalytics {

    /**
     * Leaves out null fields entirely instead of storing null, since the map's value type is
     * non-null Any; for example orderId 42 with status "new" and every other field null gives
     * {order_id=42, status=new}.
     */
    private fun buildAnalyticsParams(model: WelvoViaDetailsAnalyticsModel): Map<String, Any> =
        buildMap {
            // orderId is non-nullable, so order_id is the one key present in every event.
            put(ORDER_ID_KEY, model.orderId)
            model.status?.let { put(ORDER_STATUS_KEY, it) }
            model.bookId?.let { put(BOOK_ID_KEY, it) }
            model.shopId?.let { put(SHOP_ID_KEY, it) }
            model.deliveryTime?.let { put(DELIVERY_TIME_KEY, it) }
        }

    /**
     * Sends the view event first, then starts the WelvoViaMoreView campaign; the campaign call
     * gets no order data.
     */
    override fun onLoaded(model: WelvoViaDetailsAnalyticsModel) {
        val analyticParams = buildAnalyticsParams(model)
        analyticManager.trackEvent(PAPER_ORDER_MORE_VIEW, analyticParams)
        startCampaignUseCase(IxreNiaCampaign.WelvoViaMoreView)
    }

    /**
     * Like onLoaded, this tracks the event and then starts a campaign, here
     * WelvoViaPopupClickCancel; the other six hooks only track an event.
     */
    override fun onCancelConfirmed(model: WelvoViaDetailsAnalyticsModel) {
        val analyticParams = buildAnalyticsParams(model)
        analyticManager.trackEvent(PAPER_ORDER_POPUP_CLICK_CANCEL, analyticParams)
        startCampaignUseCase(IxreNiaCampaign.WelvoViaPopupClickCancel)
    }

    override fun onSupportCallButtonClicked(model: WelvoViaDetailsAnalyticsModel) {
        val analyticParams = buildAnalyticsParams(model)
        analyticManager.trackEvent(CALL_SUPPORT_PAPER_ORDER, analyticParams)
    }

    override fun onSupportWriteButtonClicked(model: WelvoViaDetailsAnalyticsModel) {
        val analyticParams = buildAnalyticsParams(model)
        analyticManager.trackEvent(CONTACT_SUPPORT_PAPER_ORDER, analyticParams)
    }

    override fun onPaySupportClicked(model: WelvoViaDetailsAnalyticsModel) {
        val analyticParams = buildAnalyticsParams(model)
        analyticManager.trackEvent(PAY_SUPPORT_PAPER_ORDER, analyticParams)
    }

    override fun onDeliverySupportClicked(model: WelvoViaDetailsAnalyticsModel) {
        val analyticParams = buildAnalyticsParams(model)
        analyticManager.trackEvent(DELIVERY_SUPPORT_PAPER_ORDER, analyticParams)
    }

    /**
     * Covers the first tap on cancel; onCancelConfirmed and onCancelDismissed report how the popup
     * that follows was answered.
     */
    override fun onCancelButtonClicked(model: WelvoViaDetailsAnalyticsModel) {
        val analyticParams = buildAnalyticsParams(model)
        analyticManager.trackEvent(PAPER_ORDER_CANCEL_CLICK, analyticParams)
    }

    override fun onCancelDismissed(model: WelvoViaDetailsAnalyticsModel) {
        val analyticParams = buildAnalyticsParams(model)
        analyticManager.trackEvent(PAPER_ORDER_POPUP_CLICK_CANCEL_DISMISS, analyticParams)
    }

    /**
     * Event names and parameter keys are the exact strings sent to the analytics backend, so
     * renaming one changes what gets reported.
     */
    companion object {
        private const val PAPER_ORDER_MORE_VIEW = "paper_order_more_view"
        private const val PAPER_ORDER_POPUP_CLICK_CANCEL = "paper_order_popup_click_cancel"
        private const val CALL_SUPPORT_PAPER_ORDER = "click_call_paper_order"
        private const val CONTACT_SUPPORT_PAPER_ORDER = "click_contact_support_paper_order"
        private const val PAY_SUPPORT_PAPER_ORDER = "click_question_pay_paper_order"
        private const val DELIVERY_SUPPORT_PAPER_ORDER = "click_question_delivery_paper_order"
        private const val PAPER_ORDER_CANCEL_CLICK = "paper_order_click_cancel"
        private const val PAPER_ORDER_POPUP_CLICK_CANCEL_DISMISS = "paper_order_popup_click_not_cancel"

        private const val ORDER_ID_KEY = "order_id"
        private const val SHOP_ID_KEY = "shop_id"
        private const val BOOK_ID_KEY = "book_id"
        private const val ORDER_STATUS_KEY = "status"
        private const val DELIVERY_TIME_KEY = "delivery_time"
    }
}

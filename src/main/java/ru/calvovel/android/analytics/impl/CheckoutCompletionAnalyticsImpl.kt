/*
 * Reports the checkout completion screen's view and its button clicks to AnalyticManager as
 * payment_success_view and payment_success_click events. Each event's parameter map is built from
 * whichever inputs are present.
 */
package ru.calvovel.android.analytics.impl

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.di.CheckoutCompletionAnalytics
import ru.calvovel.android.analytics.models.CheckoutCompletionClickBlock
import ru.calvovel.android.analytics.models.CheckoutCompletionOfferType

class CheckoutCompletionAnalyticsImpl(private val analyticManager: AnalyticManager): CheckoutCompletionAnalytics {

    companion object {
        private const val REF_URL_PARAM = "ref_url"
        private const val OFFER_PARAM = "offer"
        private const val BLOCK_NAME_PARAM = "block_name"
        private const val PURCHASE_TRACE_ID_PARAM = "purchase_trace_id"
        private const val BOOK_ID_PARAM = "book_id"
    }

    override fun onScreenOpened(
        refUrl: String?,
        cameFromSource: String?,
        offer: CheckoutCompletionOfferType?,
        blockName: String?,
        purchaseTraceId: String,
    ) {
        // Null optional inputs, and an offer whose paramValue is null, are left out of the map
        // rather than sent empty. Only purchase_trace_id is always present.
        val params = buildMap {
            refUrl?.let { put(REF_URL_PARAM, it) }
            cameFromSource?.let { put("source_internal", it) }
            offer?.paramValue?.let { put(OFFER_PARAM, it) }
            blockName?.let { put(BLOCK_NAME_PARAM, it) }
            put(PURCHASE_TRACE_ID_PARAM, purchaseTraceId)
        }

        analyticManager.trackEvent("payment_success_view", params)
    }

    override fun onButtonClicked(clickedBlock: CheckoutCompletionClickBlock) {
        val params = buildMap {
            put(BLOCK_NAME_PARAM, clickedBlock.paramValue)
            // book_id is added only when the clicked block carries one, and it is converted to
            // Long before it goes into the map.
            clickedBlock.bookIdIfNeeded?.let {
                put(BOOK_ID_PARAM, it.toLong())
            }
        }

        analyticManager.trackEvent("payment_success_click", params)
    }
}

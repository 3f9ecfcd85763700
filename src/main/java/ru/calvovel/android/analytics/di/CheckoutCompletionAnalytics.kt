/*
 * Contract for tracking the checkout-completion screen: its opening with source and offer details,
 * and clicks on its blocks.
 */
package ru.calvovel.android.analytics.di

import ru.calvovel.android.analytics.models.CheckoutCompletionClickBlock
import ru.calvovel.android.analytics.models.CheckoutCompletionOfferType

interface CheckoutCompletionAnalytics {
    /**
     * Only purchaseTraceId must be non-null.
     */
    fun onScreenOpened(
        refUrl: String?,
        cameFromSource: String?,
        offer: CheckoutCompletionOfferType?,
        blockName: String? = null,
        purchaseTraceId: String,
    )

    fun onButtonClicked(clickedBlock: CheckoutCompletionClickBlock)
}

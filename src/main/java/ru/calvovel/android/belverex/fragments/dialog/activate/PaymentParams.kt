/*
 * Carries what the card payment flow needs from the activation dialog: prices, subscription class
 * and info, campaign, two original-price flags and a trace id that are passed on to the opened
 * dialogs.
 */
package ru.calvovel.android.belverex.fragments.dialog.activate

import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.subscription.SubscriptionInfo

data class PaymentParams(
    val price: Float,
    val basePrice: Float,
    val subscriptionClassId: Int,
    val campaign: Campaign,
    val subscriptionInfo: SubscriptionInfo,
    val isOriginalPriceZero: Boolean,
    val isOriginalPricePromo: Boolean,
    val sourceInternal: SourceInternal,
    val purchaseTraceId: String
)

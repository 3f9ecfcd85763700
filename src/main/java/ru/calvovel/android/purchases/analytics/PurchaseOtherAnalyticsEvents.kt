/*
 * Maps the payment-frame back-click event ID to the setting returned by getOnlyLitresEvents.
 */
package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.getOnlyLitresEvents

val purchaseProcessOtherEvents: Map<String, EventSetting> = mapOf(
    PurchaseProcessOtherEvents.PAYMENT_FRAME_BACK_CLICK to getOnlyLitresEvents(),
)

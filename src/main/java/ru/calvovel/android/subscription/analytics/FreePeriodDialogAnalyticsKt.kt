/*
 * Gives both free-period dialog event names the onlyLitresEvents setting; the keys copy, not
 * reference, FreePeriodDialogAnalytics' constants.
 */
@file:JvmName("FreePeriodDialogAnalyticsKt")

package ru.calvovel.android.subscription.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val freePeriodOffDialogEvents: Map<String, EventSetting> = mapOf(
    "subscription_promo_trial_used_view" to onlyLitresEvents,
    "subscription_promo_trial_used_click" to onlyLitresEvents,
)

@file:JvmName("BelverexAnalyticsImplKt")

package ru.calvovel.android.belverex.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.analytics.AppAnalytics

/**
 * A factory function that keeps BelverexAnalyticsImpl internal while callers see only the public
 * interface.
 */
fun BelverexAnalytics(
    appAnalytics: AppAnalytics,
    analyticsManager: AnalyticManager,
): BelverexAnalytics {
    return BelverexAnalyticsImpl(
        appAnalytics = appAnalytics,
        analyticsManager = analyticsManager,
    )
}

/*
 * Stub for UI tests that records APPSFLYER-type events in the shared holder under the AppsFlyer
 * log tag.
 */
package ru.calvovel.android.analytic.services

import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.services.UiTestAnalyticTags.APPS_FLAYER_ANALYTIC_TAG
import ru.calvovel.android.analytic.services.holder.EventHolder

class UiTestAppsFlayerAnalyticService(
    eventHolder: EventHolder
) : UiTestAnalyticService(APPS_FLAYER_ANALYTIC_TAG, eventHolder) {

    /**
     * The type that the base class uses to identify this service.
     */
    override val type = AnalyticType.APPSFLYER
}

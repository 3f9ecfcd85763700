/*
 * Stub for UI tests that records YANDEX-type events in the shared holder under the AppMetrica log
 * tag.
 */
package ru.calvovel.android.analytic.services

import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.services.UiTestAnalyticTags.APP_METRICA_ANALYTIC_TAG
import ru.calvovel.android.analytic.services.holder.EventHolder

class UiTestAppMetricaAnalyticService(
    eventHolder: EventHolder
) : UiTestAnalyticService(APP_METRICA_ANALYTIC_TAG, eventHolder) {

    /**
     * The type that the base class uses to identify this service.
     */
    override val type = AnalyticType.YANDEX
}

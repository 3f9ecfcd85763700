/*
 * Stub for UI tests that records LITRES-type events in the shared holder under the ClickHouse log
 * tag.
 */
package ru.calvovel.android.analytic.services

import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.services.UiTestAnalyticTags.CLICK_HOUSE_ANALYTIC_TAG
import ru.calvovel.android.analytic.services.holder.EventHolder

class UiTestClickHouseAnalyticService(
    eventHolder: EventHolder
) : UiTestAnalyticService(CLICK_HOUSE_ANALYTIC_TAG, eventHolder) {

    /**
     * The type that the base class uses to identify this service.
     */
    override val type = AnalyticType.LITRES
}

/*
 * Defines the series page event name and its "id" parameter key. It also defines a settings map
 * that assigns that event the onlyLitresEvents setting.
 */
package ru.calvovel.android.shared.homepage.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

const val SEQUENCE_PAGE_VIEW = "series_page_view"
const val SEQUENCE_ID_PARAM = "id"

val sequenceEvents: Map<String, EventSetting> = mapOf(
    SEQUENCE_PAGE_VIEW to onlyLitresEvents
)

/*
 * Declares the series page view event name and its id parameter key, and registers that event with
 * the onlyLitresEvents setting.
 */
package ru.calvovel.android.ui.fragments.sequencefragment

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

const val SEQUENCE_PAGE_VIEW = "series_page_view"
const val SEQUENCE_ID_PARAM = "id"

val sequenceEvents: Map<String, EventSetting> = mapOf(
    SEQUENCE_PAGE_VIEW to onlyLitresEvents
)

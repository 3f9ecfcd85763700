/*
 * Maps two webtoon event names, upsale_page_view and next_chapter, to the onlyLitresEvents
 * setting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val webtoonEvents: Map<String, EventSetting> = mapOf(
    "upsale_page_view" to onlyLitresEvents,
    "next_chapter" to onlyLitresEvents
)

/*
 * Maps the bonuses list, support and settings page view events to one shared EventSetting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * All three keys are page-view events, and each carries the same setting.
 */
internal val profileAnalyticsEvents: Map<String, EventSetting> = mapOf(
    Pair("bonuses_list_page_view", onlyLitresEvents),
    Pair("support_page_view", onlyLitresEvents),
    Pair("settings_view", onlyLitresEvents)
)

/*
 * Maps each achievements analytics event name to its event setting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Every entry uses onlyLitresEvents; the map is built mutable but exposed only as a read-only Map.
 */
val achievementsEvents: Map<String, EventSetting> = mutableMapOf(
    "achievements_modal_agree" to onlyLitresEvents,
    "achievements_modal_close" to onlyLitresEvents,
    "achievements_banner_click" to onlyLitresEvents,
    "achievements_modal_disagree" to onlyLitresEvents,
)

/*
 * Maps the add-to-favorites click to a setting that no other map in this package uses.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyYandexEvents

/**
 * Holds one entry, so lookups of any other name return null.
 */
internal val postponeEvents: Map<String, EventSetting> = mutableMapOf(
    Pair("click_add_to_favorites", onlyYandexEvents)
)

/*
 * Maps the read-button click event name to its EventSetting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Holds one entry, so lookups of any other name return null.
 */
internal val fakeDoorSaleBlockEvents: Map<String, EventSetting> = mutableMapOf(
    Pair("read_button_click", onlyLitresEvents)
)

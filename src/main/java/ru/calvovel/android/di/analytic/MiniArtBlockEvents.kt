/*
 * Maps the mini reader open event name to its EventSetting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Holds one entry, so lookups of any other name return null.
 */
internal val miniArtBlockEvents: Map<String, EventSetting> = mutableMapOf(
    Pair("minireader_open", onlyLitresEvents)
)

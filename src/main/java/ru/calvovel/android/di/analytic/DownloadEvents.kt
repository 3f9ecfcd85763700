/*
 * Maps the single download-attempt event name to its EventSetting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Built as mutableMapOf but exposed only as read-only Map.
 */
internal val downloadEvents: Map<String, EventSetting> = mutableMapOf(
    Pair("download_file_attempt", onlyLitresEvents)
)

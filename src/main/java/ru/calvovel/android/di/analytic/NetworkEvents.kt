/*
 * Maps the no-Wi-Fi alert view event name to its EventSetting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * With a single pair, mapOf returns a read-only one-entry map.
 */
internal val networkEvents: Map<String, EventSetting> = mapOf(
    Pair("no_wifi_alert_view", onlyLitresEvents)
)

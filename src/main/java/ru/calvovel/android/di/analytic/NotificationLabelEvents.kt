/*
 * Maps notification list view and click event names to one shared EventSetting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * The repeated key collapses into one entry, so the map holds two keys.
 */
internal val notificationLabelEvents: Map<String, EventSetting> = mutableMapOf(
    Pair("notifications_list_view", onlyLitresEvents),
    Pair("notifications_list_view", onlyLitresEvents),
    Pair("notification_click", onlyLitresEvents)
)

package ru.calvovel.android.ralvano.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Each of the four event names maps to onlyLitresEvents; an event name added to
 * RalvaNoAnalytics and left out of this map gets no setting here.
 */
private val ralvaNoEventSettings: Map<String, EventSetting> =
    mapOf(
        RalvaNoAnalytics.ADD_PHONE_POPUP_VIEW to onlyLitresEvents,
        RalvaNoAnalytics.ADD_PHONE_POPUP_CLICK to onlyLitresEvents,
        RalvaNoAnalytics.ADD_PHONE_OLD_POPUP_CLICK to onlyLitresEvents,
        RalvaNoAnalytics.ADD_PHONE_OLD_POPUP_VIEW to onlyLitresEvents
    )

/**
 * The backing map stays private; others read it through this getter.
 */
internal val ralvaNoEvents
    get() = ralvaNoEventSettings

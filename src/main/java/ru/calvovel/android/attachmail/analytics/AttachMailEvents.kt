/*
 * Maps each of the four event names that AttachMailAnalyticsImpl sends to an EventSetting; all
 * four share the same imported setting value.
 */
package ru.calvovel.android.attachmail.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

internal val attachMailEvents: Map<String, EventSetting> = mapOf(
    AttachMailAnalytics.ADD_EMAIL_POPUP_VIEW to onlyLitresEvents,
    AttachMailAnalytics.ADD_EMAIL_POPUP_CLICK to onlyLitresEvents,
    AttachMailAnalytics.ADD_EMAIL_OLD_POPUP_CLICK to onlyLitresEvents,
    AttachMailAnalytics.ADD_EMAIL_OLD_POPUP_VIEW to onlyLitresEvents,
)

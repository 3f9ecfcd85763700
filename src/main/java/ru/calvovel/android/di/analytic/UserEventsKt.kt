/*
 * Maps android_app_language, the only user event listed here, to onlyLitresEvents.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val userEvents: Map<String, EventSetting> = mapOf(
    "android_app_language" to onlyLitresEvents
)

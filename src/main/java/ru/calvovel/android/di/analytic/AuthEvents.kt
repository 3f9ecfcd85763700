/*
 * Maps registration, authorization and remember-user event names to their analytics setting; only
 * registration_success uses litresAndYandexEvents, while all the rest use onlyLitresEvents. Keys
 * must match tracked event names exactly, and mapOf keeps the last value if a key repeats.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val authEvents: Map<String, EventSetting> =
    mapOf(
        "registration_success" to litresAndYandexEvents,
        "authorization_success" to onlyLitresEvents,
        "registration_fail" to onlyLitresEvents,
        "authorization_fail" to onlyLitresEvents,
        "authorization_click" to onlyLitresEvents,
        "authorization_view" to onlyLitresEvents,
        "authorization_close" to onlyLitresEvents,
        "remember_user_view" to onlyLitresEvents,
        "remember_user_close" to onlyLitresEvents,
        "remember_user_click" to onlyLitresEvents,
        "authorization_submit" to onlyLitresEvents,
    )

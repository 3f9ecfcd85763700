/*
 * Maps popup_registration_view to onlyYandexEvents, in a mutable map typed as a read-only Map.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyYandexEvents

val registrationEvents: Map<String, EventSetting> = mutableMapOf(
    "popup_registration_view" to onlyYandexEvents,
)

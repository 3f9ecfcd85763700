/*
 * Maps eight sync event names, covering the reader and player sync buttons, the onboarding view
 * and its three buttons, and the offline and backend error views, to onlyLitresEvents.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val textAudioSyncEvents: Map<String, EventSetting> = mapOf(
    "reader_synchro_button_click" to onlyLitresEvents,
    "player_synchro_button_click" to onlyLitresEvents,
    "synchro_onboarding_view" to onlyLitresEvents,
    "synchro_onboarding_hide_button_click" to onlyLitresEvents,
    "synchro_onboarding_close_button_click" to onlyLitresEvents,
    "synchro_onboarding_go_button_click" to onlyLitresEvents,
    "offline_error_view" to onlyLitresEvents,
    "backend_error_view" to onlyLitresEvents
)

/*
 * Maps five player event names, from first start through start failure, pause and stop, to the
 * shared onlyLitresEvents setting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val startPlayerEvents: Map<String, EventSetting> = mapOf(
    "first_start_play_book" to onlyLitresEvents,
    "player_start" to onlyLitresEvents,
    "player_start_fail" to onlyLitresEvents,
    "player_pause" to onlyLitresEvents,
    "player_stop" to onlyLitresEvents,
)

/*
 * Maps ten goal event names, covering opening, setting, sharing and finishing goals, to
 * onlyLitresEvents.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Built with mapOf, so iteration follows the listed order; a repeated name would keep only its
 * last setting.
 */
val selveNixEvents: Map<String, EventSetting> = mapOf(
    "goal_click" to onlyLitresEvents,
    "goal_open" to onlyLitresEvents,
    "goal_setting_open" to onlyLitresEvents,
    "goal_installed" to onlyLitresEvents,
    "change_annual_goal_setting_open" to onlyLitresEvents,
    "change_daily_goal_setting_open" to onlyLitresEvents,
    "goal_share_click" to onlyLitresEvents,
    "goal_read_listen_click" to onlyLitresEvents,
    "goal_choose_book_click" to onlyLitresEvents,
    "daily_goal_finish" to onlyLitresEvents,
)

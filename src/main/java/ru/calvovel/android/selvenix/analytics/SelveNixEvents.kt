/*
 * Holds analytics event names as compile-time string constants. Some constant names differ from
 * their values, for example CHANGE_DAILY_READ_GOAL holds a settings-open event name.
 */
package ru.calvovel.android.selvenix.analytics

object SelveNixEvents {
    const val GOAL_OPEN = "goal_open"
    const val GOAL_SETTINGS_OPEN = "goal_setting_open"
    const val CHANGE_DAILY_READ_GOAL = "change_daily_goal_setting_open"
    const val CHANGE_YEARLY_READ_GOAL = "change_annual_goal_setting_open"
    const val DAILY_GOAL_FINISH = "daily_goal_finish"
    const val GOAL_CLICK = "goal_click"
    const val GOAL_CHOOSE_BOOK_CLICK = "goal_choose_book_click"
    const val GOAL_READ_LISTEN_CLICK = "goal_read_listen_click"
    const val GOAL_SHARE_CLICK = "goal_share_click"

    const val GOAL_INSTALLED = "goal_installed"
}

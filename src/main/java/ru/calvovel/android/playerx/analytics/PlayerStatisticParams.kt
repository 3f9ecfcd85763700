/*
 * Groups string constants for player statistic parameters; each const val is inlined wherever it
 * is referenced, so editing a value needs every referencing module to be rebuilt.
 */
package ru.calvovel.android.playerx.analytics

object PlayerStatisticParams {
    const val DATE = "date"
    const val TIME = "time"
    const val DELETE = "delete"
    const val TIMER = "timer"
    const val BOOKMARK_STATUS = "bookmark_status"
    const val ERROR_TEXT = "error_text"
    const val SPEED = "speed"
    const val SET = "set"
    const val TIMER_CLICK_SOURCE = "timer_click_source"
    const val TIMER_CLICK_COVER = "cover"
    const val TIMER_CLICK_ICON = "icon"
    const val TIMER_TIME = "timer_time"

    //SPEED SET SOURCE
    const val SPEED_SOURCE_BUTTON = "button"
    const val SPEED_SOURCE_SCROLL = "scroll"
    const val SPEED_SET_SOURCE = "speed_set_source"
}

package ru.calvovel.android.playerx.analytics

/**
 * Object containing constants for player events.
 * Used for logging player events.
 */
object PlayerEvents {
    /**
     * Values are the event names sent to analytics, so renaming a string splits reports between
     * old and new names.
     */
    const val EVENT_PLAYER_OPEN = "player_open"
    const val TIME_FROM_PLAYER = "time_from_player"
    const val PLAYER_CLICK_SCROLL_BUTTON = "player_click_scroll_button"
    const val PLAYER_CLICK_SCROLL_CHAPTER = "player_click_scroll_chapter"
    const val PLAYER_CLICK_SCROLL_OVER = "player_click_scroll_over"
    const val PLAYER_TIMER_CLICK = "player_click_timer"
    const val PLAYER_TIMER_CLICK_START = "player_timer_click_start"
    const val PLAYER_TIMER_CLICK_LATER = "player_timer_click_later"
    const val PLAYER_TIMER_CLICK_STOP = "player_timer_click_stop"
    const val PLAYER_CLICK_BACK_BUTTON = "player_click_back_button"
    const val PLAYER_CLICK_CAR = "player_click_car"
    const val PLAYER_SPEED_CLICK = "player_click_speed"
    const val PLAYER_CLICK_BOOKMARK_NEW = "player_click_bookmark_new"
    const val ANDROID_AUTO_CONNECT = "android_auto_connect"


    // click on button of additional menu
    const val PLAYER_CLICK_ADDITIONAL_MENU = "player_click_additional_menu"

    // click on button contents
    const val PLAYER_CLICK_CONTENTS = "player_click_contents"

    // click on button download audiobook
    const val PLAYER_DOWNLOAD_FULL = "player_download_full"
    /**
     * Stop, error and success follow PLAYER_DOWNLOAD_FULL and share its prefix so one download
     * attempt can be traced across its outcomes.
     */
    const val PLAYER_DOWNLOAD_FULL_STOP = "player_download_full_stop"
    const val PLAYER_DOWNLOAD_FULL_ERROR = "player_download_full_error"
    const val PLAYER_DOWNLOAD_FULL_SUCCESS = "player_download_full_success"

    // mark as read
    const val PLAYER_MARK_AUDIO_BOOK_AS_READ = "mark_as_read_click"

    // end of fragment listen
    const val PLAYER_LISTEN_FRAGMENT_END = "listen_fragment_end"

    /**
     * PLAYER_END_CAR pairs with PLAYER_CLICK_CAR; PLAYER_SPEED_SET pairs with PLAYER_SPEED_CLICK
     * and the speed params.
     */
    const val PLAYER_END_CAR = "player_end_car"
    const val PLAYER_SPEED_SET = "player_speed_set"

    // Click on player timer widget change timer
    const val PLAYER_CLICK_TIME_WIDGET_CHANGE = "player_click_time_widget_change"
}

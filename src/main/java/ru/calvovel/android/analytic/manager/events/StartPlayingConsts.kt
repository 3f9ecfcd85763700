/*
 * Player analytics strings: event names for start, stop, pause, first play of a book and start
 * failure, then parameter keys for timings, network, bitrate, speed, position, errors, book and
 * stack.
 */
package ru.calvovel.android.analytic.manager.events

object StartPlayingConsts {
    // События плеера
    const val PLAYER_START = "player_start"
    const val PLAYER_STOP = "player_stop"
    const val PLAYER_PAUSE = "player_pause"
    const val START_PLAY_EVENT_NAME = "first_start_play_book"
    const val PLAYER_START_FAIL = "player_start_fail"
    // Параметры:
    const val PARAM_PLAY_TYPE = "play_type"
    const val PARAM_NETWORK_STANDART = "network_standart"
    /**
     * The _ms and _kbps endings in these keys name the units their values carry: milliseconds and
     * kilobits per second.
     */
    const val PARAM_DOWNLOAD_TIME_MS = "download_time_ms"
    const val PARAM_DOWNLOAD_FLAG = "download_flag"
    const val PARAM_POSITION = "position"
    const val PARAM_TIMER = "timer"
    const val CLICK_SOURCE = "click_source"
    const val PARAM_CONNECTION_TIME = "connection_type" // Тип подключения
    const val PARAM_TOTAL_TIME_MS = "time_ms"


    const val PARAM_ERROR = "error"
    const val PARAM_PLAY_RESULT = "play_result"
    const val PARAM_BOOK_TYPE = "book_type"
    const val PARAM_BITRATE_KBPS = "bitrate_kbps"
    const val PARAM_TTP_TYPE = "ttp_type"
    const val PARAM_SELECT_BOOK_TIME_MS = "select_book_time_ms"
    const val PARAM_GET_FILE_LIST_TIME_MS = "get_file_list_time_ms"
    const val PARAM_DOWNLOAD_SPEED_KBPS = "download_speed_kbps"
    const val PARAM_SPEED = "speed"
    const val PARAM_BOOK_ID = "book_id"
    const val TYPE_END = "type_end"
    const val PREVIOUS_STATE = "previous_state"
    /**
     * Key for the stack parameter; the two PARAM_STACK_ constants after it are named as its
     * values.
     */
    const val PARAM_NAME_STACK = "stack"
    const val PARAM_STACK_FOUNDATION = "foundation"
    const val PARAM_STACK_CATALIT = "catalit"
    const val PARAM_ACTION = "action"
    /**
     * Key flagging whether the played item is a preview.
     */
    const val PARAM_IS_PREVIEW = "is_preview"
}

/*
 * Maps player and mini player event names to their EventSetting, choosing per event between two
 * imported settings. Both are used elsewhere in this package. It is the only map here that mixes
 * settings, so each entry's second value must be checked on its own.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Holds 38 keys. player_open and miniplayer_open carry the setting shared with the comment and
 * person-follow maps. The other 36 keys carry the setting used by most other maps, including mini
 * player controls, timer, speed, scroll, bookmarks, contents, download and car events. Moving an
 * event to the other setting means changing only its second value. The backing map is mutable, but
 * the declared Map type exposes no mutators. Insertion order is kept, from player_open to
 * listen_fragment_end.
 */
internal val playerEvents: Map<String, EventSetting> = mutableMapOf(
    Pair("player_open", litresAndYandexEvents),
    Pair("player_roll_up_click", onlyLitresEvents),
    Pair("miniplayer_open", litresAndYandexEvents),
    Pair("miniplayer_button_play_click", onlyLitresEvents),
    Pair("miniplayer_button_pause_click", onlyLitresEvents),
    Pair("miniplayer_button_rewind_click", onlyLitresEvents),
    Pair("time_from_player", onlyLitresEvents),
    Pair("player_end_car", onlyLitresEvents),
    Pair("player_click_car", onlyLitresEvents),
    Pair("player_timer_click_later", onlyLitresEvents),
    Pair("player_timer_click_stop", onlyLitresEvents),
    Pair("player_timer_click_start", onlyLitresEvents),
    Pair("player_click_timer", onlyLitresEvents),
    Pair("player_speed_set", onlyLitresEvents),
    Pair("player_click_speed", onlyLitresEvents),
    Pair("player_click_time_widget_change", onlyLitresEvents),
    Pair("player_click_scroll_button", onlyLitresEvents),
    Pair("player_click_scroll_chapter", onlyLitresEvents),
    Pair("player_click_scroll_over", onlyLitresEvents),
    Pair("player_bookmarks_click_rename", onlyLitresEvents),
    Pair("player_bookmarks_click_delete", onlyLitresEvents),
    Pair("player_bookmarks_click_bookmark", onlyLitresEvents),
    Pair("player_contents_click_bookmarks", onlyLitresEvents),
    Pair("player_contents_click_download_all_cancel", onlyLitresEvents),
    Pair("player_contents_click_download_all", onlyLitresEvents),
    Pair("player_contents_click_delete_chapter", onlyLitresEvents),
    Pair("player_contents_click_download_cancel", onlyLitresEvents),
    Pair("player_contents_click_download", onlyLitresEvents),
    Pair("player_contents_click_chapter", onlyLitresEvents),
    Pair("player_click_contents", onlyLitresEvents),
    Pair("player_click_bookmark_new", onlyLitresEvents),
    Pair("player_click_additional_menu", onlyLitresEvents),
    Pair("player_download_full_error", onlyLitresEvents),
    Pair("player_download_full_success", onlyLitresEvents),
    Pair("player_download_full_stop", onlyLitresEvents),
    Pair("player_download_full", onlyLitresEvents),
    Pair("player_click_back_button", onlyLitresEvents),
    Pair("listen_fragment_end", onlyLitresEvents)
)

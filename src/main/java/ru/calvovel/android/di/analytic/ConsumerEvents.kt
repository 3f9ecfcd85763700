/*
 * Maps thirteen general reader actions to one shared EventSetting, including favorites, lists,
 * files, session start and banner views.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Each name must match the logged event string exactly. A name listed twice would collapse into
 * one entry.
 */
internal val consumerEvents: Map<String, EventSetting> = mapOf(
    Pair("mark_as_read_click", onlyLitresEvents),
    Pair("book_card_click_finished", onlyLitresEvents),
    Pair("favorites_add_item", onlyLitresEvents),
    Pair("favorites_remove_item", onlyLitresEvents),
    Pair("start_session", onlyLitresEvents),
    Pair("read_listen_bookcard_click", onlyLitresEvents),
    Pair("export_file_click", onlyLitresEvents),
    Pair("profile_view", onlyLitresEvents),
    Pair("download_file_click", onlyLitresEvents),
    Pair("add_book_to_list", onlyLitresEvents),
    Pair("remove_book_from_list", onlyLitresEvents),
    Pair("mark_unread", onlyLitresEvents),
    Pair("banner_view", onlyLitresEvents)
)

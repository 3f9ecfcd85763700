/*
 * Maps twelve My Books page, list and search event names to one shared EventSetting, as a
 * read-only lookup keyed by exact event name.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * List management actions such as create, rename and delete sit beside page and search views. All
 * twelve entries carry the same setting.
 */
internal val  myBookEventsMap: Map<String, EventSetting> = mapOf(
    Pair("my_books_page_view", onlyLitresEvents),
    Pair("my_books_list_view", onlyLitresEvents),
    Pair("read_listen_book_slider_click", onlyLitresEvents),
    Pair("my_books_click_filter", onlyLitresEvents),
    Pair("delete_forever_click", onlyLitresEvents),
    Pair("read_listen_book_list_click", onlyLitresEvents),
    Pair("my_books_search_click", onlyLitresEvents),
    Pair("delete_list", onlyLitresEvents),
    Pair("rename_list", onlyLitresEvents),
    Pair("create_list", onlyLitresEvents),
    Pair("my_books_search_results_view", onlyLitresEvents),
    Pair("my_books_search_empty_view", onlyLitresEvents)
)

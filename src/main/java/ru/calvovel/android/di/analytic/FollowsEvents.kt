/*
 * Maps twelve follows-page event names to one shared EventSetting, covering page, sort, filter,
 * minicard, menu, persons-page and discovery interactions.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * The backing map is mutable, but the declared Map type hides put and remove from callers. Entries
 * keep insertion order when iterated.
 */
internal val followsEvents: Map<String, EventSetting> = mutableMapOf(
    Pair("my_follows_page_close", onlyLitresEvents),
    Pair("my_follows_button_sort_click", onlyLitresEvents),
    Pair("my_follows_sort_close", onlyLitresEvents),
    Pair("my_follows_button_filter_click", onlyLitresEvents),
    Pair("my_follows_button_minicard_click", onlyLitresEvents),
    Pair("my_follows_button_additional_menu_click", onlyLitresEvents),
    Pair("my_follows_button_minicard_close", onlyLitresEvents),
    Pair("my_follows_additional_menu_unfollow", onlyLitresEvents),
    Pair("my_follows_additional_menu_unsubscribe", onlyLitresEvents),
    Pair("my_follows_page_persons_open", onlyLitresEvents),
    Pair("my_follows_page_persons_close", onlyLitresEvents),
    Pair("my_follows_button_discovery_click", onlyLitresEvents)
)

/*
 * Maps search event names and search tab titles to settings; every entry uses onlyLitresEvents
 * except new_banner_click, which uses litresAndYandexEvents.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents
import ru.calvovel.android.analytic.manager.events.TabId

/**
 * Eleven keys are TabId.title values; if a title equals another key, the later pair replaces the
 * earlier and the map holds fewer entries, and the setting changes only if the clash is with
 * new_banner_click.
 */
val searchEvents: Map<String, EventSetting> = mutableMapOf(
    "search_click_input" to onlyLitresEvents,
    "search_results_view" to onlyLitresEvents,
    "search_results_click_item" to onlyLitresEvents,
    "search_results_click_raw_request" to onlyLitresEvents,
    "search_empty_view" to onlyLitresEvents,
    "search_results_click_button" to onlyLitresEvents,
    TabId.ALL.title to onlyLitresEvents,
    TabId.TEXT.title to onlyLitresEvents,
    TabId.AUDIO.title to onlyLitresEvents,
    TabId.AUTHORS.title to onlyLitresEvents,
    TabId.SETS.title to onlyLitresEvents,
    TabId.SERIES.title to onlyLitresEvents,
    TabId.PODCASTS.title to onlyLitresEvents,
    TabId.GENRES_AND_TAGS.title to onlyLitresEvents,
    TabId.TAGS.title to onlyLitresEvents,
    TabId.PUBLISHERS.title to onlyLitresEvents,
    TabId.LIBRARIES.title to onlyLitresEvents,
    "search_zero_click_item" to onlyLitresEvents,
    "search_empty_click_item" to onlyLitresEvents,
    "new_banner_click" to litresAndYandexEvents
)

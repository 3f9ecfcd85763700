package ru.calvovel.android.analytic.manager.events

/** The tabs of the search results, by the title that their analytics events carry. */
enum class TabId(val title: String) {
    ALL("all"),
    TEXT("text"),
    AUDIO("audio"),
    AUTHORS("authors"),
    SETS("sets"),
    SERIES("series"),
    GENRES_AND_TAGS("genres_and_tags"),
    TAGS("tags"),
    LIBRARIES("libraries"),
    PODCASTS("podcasts"),
    PUBLISHERS("publishers"),
}

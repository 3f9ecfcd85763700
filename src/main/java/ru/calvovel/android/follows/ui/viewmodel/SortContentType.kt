package ru.calvovel.android.follows.ui.viewmodel

/** The orders of the followed books list. */
enum class SortContentType {
    RECENTLY_UPDATED,
    RECENTLY_SUBSCRIBED
}

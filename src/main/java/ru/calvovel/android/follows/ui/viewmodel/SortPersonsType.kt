package ru.calvovel.android.follows.ui.viewmodel

/** The orders of the followed persons list. */
enum class SortPersonsType {
    SORT_RECENTLY_UPDATED,
    SORT_RECENTLY_SUBSCRIBED
}

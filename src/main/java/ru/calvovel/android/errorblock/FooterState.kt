package ru.calvovel.android.errorblock

/** What the footer of a paged list shows: the next page loading, or a failed load with a retry. */
enum class FooterState {
    LOADING,
    ERROR,
}

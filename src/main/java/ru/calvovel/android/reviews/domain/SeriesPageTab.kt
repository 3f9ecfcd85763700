package ru.calvovel.android.reviews.domain

/** A tab of the series page; [value] names it in analytics. */
enum class SeriesPageTab(val value: String) {
    ABOUT("about"),
    BOOKS("books"),
    REVIEWS("reviews")
}

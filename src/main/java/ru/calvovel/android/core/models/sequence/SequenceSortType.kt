package ru.calvovel.android.core.models.sequence

/** How the books of a series are ordered, by the value of the list request's "o" parameter. */
enum class SequenceSortType(val sortTypeParam: String) {
    SORT_ASC("order_in_series_asc")
}

package ru.calvovel.android.filters.domain

/**
 * How a facet is shown on the filters screen.
 */
enum class FacetType {
    CHECKBOX,
    CHECKBOX_SEARCH,
    SWITCH
}

/*
 * Loads the filter set for a URL; implementations may return null.
 */
package ru.calvovel.android.filters.domain

interface FiltersRepository {
    suspend fun getFilters(url: String): FacetsList?
}

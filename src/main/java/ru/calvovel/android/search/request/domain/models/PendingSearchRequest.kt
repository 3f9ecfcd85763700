/*
 * A search query plus preset filters, which default to an empty list.
 */
package ru.calvovel.android.search.request.domain.models

public data class PendingSearchRequest(val query: String, val presetFilters: List<PendingSearchFilter> = emptyList())

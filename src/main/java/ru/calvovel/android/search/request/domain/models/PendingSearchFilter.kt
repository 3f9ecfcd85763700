/*
 * Pairs a facet name with a string value for a pending request's preset filters.
 */
package ru.calvovel.android.search.request.domain.models

import ru.calvovel.android.core.models.filters.FacetName

public data class PendingSearchFilter(val name: FacetName, val value: String)

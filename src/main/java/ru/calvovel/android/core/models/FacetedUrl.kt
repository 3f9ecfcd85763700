package ru.calvovel.android.core.models

import ru.calvovel.android.core.models.domain.FilterQuery

/**
 * Implementers expose a mutable facet list, so callers may add or remove filters in place.
 */
interface FacetedUrl  {
    /**
     * Facets list
     * @return facets list
     */
    public val facetsList: List<FilterQuery>
}

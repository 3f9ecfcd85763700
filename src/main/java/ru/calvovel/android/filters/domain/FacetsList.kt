/*
 * Parcelable filter result holding facets, fast facets and counters; each field is nullable but
 * defaults to a non-null value.
 */
package ru.calvovel.android.filters.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FacetsList(
    val facets: List<Facet>? = emptyList(),
    val fastFacets: List<FastFacet>? = emptyList(),
    val counters: CounterInfoDomain? = CounterInfoDomain()
) : Parcelable

/*
 * Parcelable description of one filter facet: its query name, type, title, optional subtitle and
 * help text, and its FacetData entries.
 */
package ru.calvovel.android.filters.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.core.models.filters.FacetName

@Parcelize
data class Facet(
    val queryName: FacetName,
    val type: FacetType,
    val title: String,
    val data: List<FacetData>,
    val subTitle: String?,
    val helpText: String?
) : Parcelable

/*
 * Parcelable facet option pairing a query name and value with its document count, selection state
 * and optional title.
 */
package ru.calvovel.android.filters.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FastFacet(
    val queryName: String,
    val value: String,
    val documentsCount: Int,
    val isSelected: Boolean,
    val title: String?
): Parcelable

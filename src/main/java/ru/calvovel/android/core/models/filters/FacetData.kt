/*
 * Describes one selectable filter facet value, which Parcelize lets travel in Android bundles and
 * kotlinx.serialization can encode.
 */
package ru.calvovel.android.core.models.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FacetData(
    val value: String,
    val documentsCount: Int,
    val isSelected: Boolean,
    val title: String,
    val queryName: FacetName
) : Parcelable

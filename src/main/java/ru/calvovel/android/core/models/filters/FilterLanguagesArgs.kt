/*
 * Bundles a list of facet entries with a title so they can be passed as Parcelable arguments or
 * serialized.
 */
package ru.calvovel.android.core.models.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.utils.StringEncodingSerializer

/**
 * Under kotlinx.serialization the title goes through StringEncodingSerializer, while Parcelize
 * writes it as a plain string.
 */
@Parcelize
@Serializable
data class FilterLanguagesArgs(
    val languages: List<FacetData>,
    @Serializable(with = StringEncodingSerializer::class) val title: String
) : Parcelable

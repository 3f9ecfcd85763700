/*
 * Describes a retail city by id, name and coordinate; both annotations require CoordinateDomain to
 * be parcelable and serializable too.
 */
package ru.calvovel.android.core.models.retail

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import android.os.Parcelable
import ru.calvovel.android.core.models.maps.CoordinateDomain

@Serializable
@Parcelize
data class RetailCityDomain(
    val id: String,
    val name: String,
    val coordinate: CoordinateDomain
) : Parcelable

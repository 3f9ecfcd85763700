/*
 * A latitude and longitude pair that can be put in Android bundles via Parcelize and encoded with
 * kotlinx.serialization.
 */
package ru.calvovel.android.core.models.maps

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CoordinateDomain(
    val latitude: Double,
    val longitude: Double,
) : Parcelable

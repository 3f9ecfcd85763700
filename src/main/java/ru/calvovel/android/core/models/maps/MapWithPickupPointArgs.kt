/*
 * Holds a selected city id and an optional pickup point id that may be null, passable as a
 * Parcelable and serializable with kotlinx.serialization.
 */
package ru.calvovel.android.core.models.maps

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MapWithPickupPointArgs(
    val selectedCityId: String,
    val selectedPickupPointId: String?
) : Parcelable

/*
 * Wraps a list of retail pickup points into one argument object.
 */
package ru.calvovel.android.core.models.maps

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.retail.RetailPickupPointDomain

/**
 * Both formats need every element type to support Parcelable and kotlinx serialization too.
 */
@Serializable
@Parcelize
data class MapsArgs(
    val pickupPointList: List<RetailPickupPointDomain>
) : Parcelable

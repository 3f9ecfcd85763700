/*
 * Holds one retail pickup point's id, title, address, map coordinate and two time texts,
 * serializable via kotlinx.serialization and passable between Android components as a Parcelable.
 */
package ru.calvovel.android.core.models.retail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.maps.CoordinateDomain

/**
 * Every field is non-null, and deliveryAt and openingHours stay plain strings, so no time parsing
 * or validation happens here.
 */
@Serializable
@Parcelize
data class RetailPickupPointDomain(
    val id: String,
    val title: String,
    val address: String,
    val coordinate: CoordinateDomain,
    val deliveryAt: String,
    val openingHours: String,
) : Parcelable

/*
 * Immutable pickup point record that kotlinx.serialization can encode and Android can pass between
 * components as a Parcelable.
 */
package ru.calvovel.android.core.models.retail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.maps.CoordinateDomain

/**
 * Both generated serializers also need CoordinateDomain to be serializable and parcelable, or this
 * class will not compile.
 */
@Serializable
@Parcelize
data class RetailPickupPointWithoutDeliveryDomain(
    val id: String,
    val title: String,
    val address: String,
    val coordinate: CoordinateDomain,
    val openingHours: String
) : Parcelable

/*
 * Holds an order's weight and price as arguments that are both kotlinx-serializable and
 * Parcelable.
 */
package ru.calvovel.android.core.models.paper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CityWithPickupPointListArgs(val orderWeight: Float, val price: Float) : Parcelable

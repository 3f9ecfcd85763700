/*
 * Holds a retail pickup point's id and name, usable with kotlinx.serialization and as an Android
 * Parcelable.
 */
package ru.calvovel.android.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class RetailPickupPoint(
    val pointId: String,
    val pointName: String
): Parcelable

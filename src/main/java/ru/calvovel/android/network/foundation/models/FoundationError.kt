/*
 * Error model read from JSON and passable between Android components as a Parcelable; the JSON key
 * "type" fills errorType.
 */
package ru.calvovel.android.network.foundation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FoundationError(
    val title: String?,
    @SerialName("type")
    val errorType: String
) : Parcelable

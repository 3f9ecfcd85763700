/*
 * Holds a name and value string pair that can be serialized and written to an Android Parcel.
 */
package ru.calvovel.android.core.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FilterQuery(
    val name: String,
    val value: String
) : Parcelable

/*
 * Parcelable holder for an error payload, whose JSON is handled by
 * FoundationErrorPayloadSerializer rather than generated code.
 */
package ru.calvovel.android.network.foundation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = FoundationErrorPayloadSerializer::class)
@Parcelize
data class FoundationErrorPayload(
    val data: String? = null
) : Parcelable

/*
 * Deserializes one cancel reason, reading the JSON name field into text and keeping the key as
 * given.
 */
package ru.calvovel.android.belverex.cancel.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BelverexCancelReasonRawObject(
    @SerialName("key")
    val key: String,
    @SerialName("name")
    val text: String
)

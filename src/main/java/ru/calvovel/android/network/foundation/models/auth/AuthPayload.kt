/*
 * Payload wrapper whose only field, an AuthSidData, is read from the "data" key.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthPayload(
    @SerialName("data")
    val data: AuthSidData,
)

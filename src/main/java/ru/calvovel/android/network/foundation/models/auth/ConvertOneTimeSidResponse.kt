/*
 * Holds the sid string decoded from the object nested inside ConvertOneTimeSidDataResponse.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class ConvertOneTimeSidResponse(
    val sid: String
)

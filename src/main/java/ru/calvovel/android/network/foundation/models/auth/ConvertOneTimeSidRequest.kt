/*
 * Carries a one-time sid, encoded under the JSON key onetime_sid.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConvertOneTimeSidRequest(
    @SerialName("onetime_sid")
    val oneTimeSid: String
)

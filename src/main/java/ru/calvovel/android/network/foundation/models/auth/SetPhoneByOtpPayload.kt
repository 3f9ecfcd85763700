/*
 * Wraps one SetPhoneByOtpData under a single top-level JSON key named data.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetPhoneByOtpPayload(
    @SerialName("data")
    val data: SetPhoneByOtpData
)

/*
 * Wraps an OtpCheckDataDto in one required data field for serialization.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable

@Serializable
data class OtpCheckPayload(
    val data: OtpCheckDataDto,
)

/*
 * Wraps an OtpData object under the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
public data class OtpPayload(public val data: OtpData)

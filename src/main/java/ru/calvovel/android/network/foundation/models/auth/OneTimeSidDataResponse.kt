/*
 * Serializable holder that reads a OneTimeSid object from the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class OneTimeSidDataResponse(
    val data: OneTimeSid
)

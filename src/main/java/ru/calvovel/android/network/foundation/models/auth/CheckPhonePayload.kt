/*
 * Serializable wrapper that nests CheckPhoneData under the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class CheckPhonePayload(
    val data: CheckPhoneData
)

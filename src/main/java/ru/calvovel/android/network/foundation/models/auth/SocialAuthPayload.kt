/*
 * Serializable wrapper that nests a SocNetAuthResponse under the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class SocialAuthPayload(
    val data: SocNetAuthResponse
)

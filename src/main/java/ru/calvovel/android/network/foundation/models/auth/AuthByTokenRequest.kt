/*
 * Serializable request body that sends an access token under the JSON key access_token.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthByTokenRequest(@SerialName("access_token")val accessToken: String)

/*
 * Serializable wrapper that nests one AuthMethodData under the JSON field data.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthMethodPayload(val data: AuthMethodData)

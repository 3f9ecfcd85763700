/*
 * Serializable request body whose only field is the code string.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthByOneTimeCodeRequest(
    val code: String
)

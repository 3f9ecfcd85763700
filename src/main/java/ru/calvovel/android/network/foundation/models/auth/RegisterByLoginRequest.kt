/*
 * Serializable request body; login and password serialize under their property names.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class RegisterByLoginRequest(
    val login: String,
    val password: String,
)

/*
 * Serializable request carrying a password and its repetition; repeatPassword is serialized under
 * the key password_repeated.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    val password: String,
    @SerialName(value = "password_repeated")
    val repeatPassword: String,
)

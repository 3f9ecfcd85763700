/*
 * Serializable wrapper that nests the registration sid and id under a data field.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class RegisterPayload(
    val data: RegisterSidData
)

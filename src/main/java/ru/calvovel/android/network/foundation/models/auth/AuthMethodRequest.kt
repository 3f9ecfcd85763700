/*
 * Request body naming the auth method by phone or mail; both default to null.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthMethodRequest(
    @SerialName("phone")
    val phone: String? = null,
    @SerialName("mail")
    val mail: String? = null
)

/*
 * Serializable pair of donor login and password, encoded under the JSON keys donor_login and
 * donor_password.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MergeUserRequest(
    @SerialName("donor_login") val donorLogin: String,
    @SerialName("donor_password") val donorPassword: String
)

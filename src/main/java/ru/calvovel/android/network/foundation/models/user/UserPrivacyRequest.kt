/*
 * Wraps a profile privacy setting as a plain string sent under the JSON key profile_privacy.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPrivacyRequest(
    @SerialName("profile_privacy") val profilePrivacy: String
)

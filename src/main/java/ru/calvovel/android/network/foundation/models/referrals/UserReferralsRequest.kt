/*
 * Request body that pairs a referral id with an optional pin, written under snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.referrals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserReferralsRequest(
    @SerialName("referral_id") val id: Long,
    @SerialName("referral_pin") val pin: String?
)

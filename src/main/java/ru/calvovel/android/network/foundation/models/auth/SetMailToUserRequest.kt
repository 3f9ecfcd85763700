package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Confirms the user's new mail with the one-time [code] sent to it. */
@Serializable
data class SetMailToUserRequest(
    val code: String,
    @SerialName("mail_subscriptions_allowed") val mailSubscriptionsAllowed: Boolean,
    @SerialName("otp_id") val otpId: String,
)

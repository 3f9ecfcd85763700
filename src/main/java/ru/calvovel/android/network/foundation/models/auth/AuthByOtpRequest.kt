package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthByOtpRequest(@SerialName("otp_id") val otpId: String, val code: String)

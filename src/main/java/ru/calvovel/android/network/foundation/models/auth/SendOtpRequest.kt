package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

/** Asks for a one-time code by SMS to [phone]. */
@Serializable
data class SendOtpRequest(val phone: String, val country: String)

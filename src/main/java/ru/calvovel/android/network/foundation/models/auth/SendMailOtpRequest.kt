package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

/** Asks for a one-time code by mail to [email]. */
@Serializable
data class SendMailOtpRequest(val email: String)

/*
 * Serializable request body carrying an email, a password and a mail-subscription flag.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterByMailRequest(
    @SerialName("email")
    val email: String,
    @SerialName("password")
    val password: String,
    @SerialName("mail_subscriptions_allowed")
    val mailSubscriptionsAllowed: Boolean
)

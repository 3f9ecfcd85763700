/*
 * Serializable description of one authentication method and whether it requires a password reset.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * When need_reset_password is missing from decoded JSON, needResetPassword falls back to false.
 */
@Serializable
@OpenApiName("AvailableAuthMethod")
data class AuthMethodData(val method: String, @SerialName("need_reset_password")val needResetPassword: Boolean = false)

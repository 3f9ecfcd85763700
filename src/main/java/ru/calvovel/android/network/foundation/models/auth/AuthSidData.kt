/*
 * Serializable wrapper around one sid string, annotated with the OpenApiName value UserSID.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("UserSID")
data class AuthSidData(
    val sid: String,
)

/*
 * Serializable holder for the registration sid string and Long id, tagged with the OpenApiName
 * CreatedUser.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("CreatedUser")
@Serializable
data class RegisterSidData(
    val sid: String,
    val id: Long
)

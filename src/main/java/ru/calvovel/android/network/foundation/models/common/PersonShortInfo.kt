/*
 * Holds a short record of a person, decoded by kotlinx.serialization from snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Decoding fails if id, uuid, full_name or full_rodit is missing, while url and role fall back to
 * null.
 */
@Serializable
@OpenApiName("PersonLightSerializer")
data class PersonShortInfo(
    @SerialName("id")
    val id: Long,
    @SerialName("uuid")
    val uuid: String,
    @SerialName("full_name")
    val fullName: String,
    @SerialName("full_rodit")
    val fullNameRodit: String,
    @SerialName("url")
    val url: String? = null,
    @SerialName("role")
    val role: RoleDto? = null,
)

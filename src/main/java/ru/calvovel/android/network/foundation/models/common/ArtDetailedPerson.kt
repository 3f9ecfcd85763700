/*
 * Maps a person's network JSON onto Kotlin properties through kotlinx.serialization, renaming
 * snake_case keys to camelCase.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * id, uuid, full_name and full_rodit are required; an absent url or role decodes as null and an
 * absent is_subscribed as false, but an explicit JSON null stays null.
 */
@Serializable
@OpenApiName(value = "ArtDetailedPersonSerializer")
data class ArtDetailedPerson (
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
    @SerialName("is_subscribed")
    val isSubscribed: Boolean? = false
)

/*
 * Pairs an art id with a user art id, both Long; the JSON keys are the snake_case names given by
 * SerialName.
 */
package ru.calvovel.android.network.foundation.models.inapps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("UserArt")
@Serializable
data class UserArtDto(
    @SerialName("art_id")
    val artId: Long,
    @SerialName("user_art_id")
    val userArtId: Long
)

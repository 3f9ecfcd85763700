/*
 * Serializable body holding one nullable flag for whether safe mode is enabled.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The null default lets is_safemode_enabled be absent from the JSON.
 */
@Serializable
@OpenApiName("UserSafeModeSerializer")
data class UserSafeModeResponseData (
    @SerialName("is_safemode_enabled")
    val isSafeModeEnabled: Boolean? = null,
)

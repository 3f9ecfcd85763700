/*
 * Serializable short form of user settings, read from the JSON keys profile_privacy and
 * is_safemode_enabled.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Both fields default to null, so JSON missing either key still decodes.
 */
@Serializable
@OpenApiName("ShortUserSettings")
data class ShortUserSettingsModel(
    @SerialName("profile_privacy")
    val profilePrivacy: UserProfilePrivacy? = null,
    @SerialName("is_safemode_enabled")
    val isSafeModeEnabled: Boolean? = null,
)

/*
 * Models the server's user settings record; every field is nullable, so each may arrive as JSON
 * null.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("UserReaderSettingsSerializer")
data class UserSettingsResponseData(
    val settings: String?,
    val platform: String?,
    val updated: String?
)

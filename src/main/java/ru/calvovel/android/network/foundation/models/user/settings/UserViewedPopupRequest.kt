/*
 * Request body sending the popup identifiers the user has viewed, serialized under the JSON key
 * "viewed_popups".
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The list is nullable and has no default, so every caller must pass a list or null explicitly.
 */
@Serializable
@OpenApiName("UserViewedPopup")
data class UserViewedPopupRequest(
    @SerialName("viewed_popups")
    val viewedPopups: List<String>?,
)

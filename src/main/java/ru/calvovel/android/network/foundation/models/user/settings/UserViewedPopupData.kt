/*
 * Lists string identifiers of the popups a user has viewed.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("UserViewedPopup")
data class UserViewedPopupData(
    @SerialName("viewed_popups") val viewedPopups: List<String>?
)

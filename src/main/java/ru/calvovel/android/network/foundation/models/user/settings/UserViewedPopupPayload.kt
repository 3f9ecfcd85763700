/*
 * Serializable wrapper that places the viewed-popup data under the JSON key "data" for use as a
 * response payload.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserViewedPopupPayload(
    @SerialName("data")
    val data: UserViewedPopupData,
)

/*
 * Holds an optional advertising URL as a serializable model for push data.
 */
package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("PushNotificationAdvertisingShortSerializer")
data class UserPushAdvertising(
    val url: String?
) {
    /**
     * Builds text in the data class default shape, so a null url is printed as the word null.
     */
    override fun toString(): String {
        return buildString {
            append("UserPushAdvertising(")
            append("url=").append(url)
            append(")")
        }
    }
}

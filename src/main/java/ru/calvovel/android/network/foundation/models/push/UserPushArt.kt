/*
 * Models an art entry for push data, with a required id and title and an optional url and cover
 * ratio, where cover_ratio is the serialized key for coverRatio.
 */
package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ShortNotificationArtSerializer")
data class UserPushArt(
    val id: Long,
    val url: String?,
    @SerialName("cover_ratio")
    val coverRatio: Float?,
    val title: String,
) {
    /**
     * Keeps the data class default field order, id, url, coverRatio and title, and prints a null
     * url or coverRatio as the word null.
     */
    override fun toString(): String {
        return buildString {
            append("UserPushArt(")
            append("id=").append(id).append(", ")
            append("url=").append(url).append(", ")
            append("coverRatio=").append(coverRatio).append(", ")
            append("title=").append(title)
            append(")")
        }
    }
}

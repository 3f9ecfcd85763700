/*
 * Carries one push notification read from JSON with kotlinx.serialization, mapping snake_case keys
 * onto properties; id, validFrom, type and status must be non-null, while the texts, cover and
 * each attached block may be null.
 */
package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Nullable properties have no defaults, so with a default Json setup their keys must still be
 * present, even as null.
 */
@Serializable
@OpenApiName("PersonalAccountPushNotification")
data class UserPushModel(
    @SerialName("id")
    val id: Long,
    @SerialName("pack_id")
    val packId: Long?,
    @SerialName("valid_from")
    val validFrom: String,
    @SerialName("type")
    val type: UserPushType,
    @SerialName("status")
    val status: UserPushStatus,
    @SerialName("head")
    val head: String?,
    @SerialName("title")
    val title: String?,
    @SerialName("cover_url")
    val coverUrl: String?,
    @SerialName("art")
    val art: UserPushArt?,
    @SerialName("collection")
    val collection: UserPushCollection?,
    @SerialName("author")
    val author: UserPushAuthor?,
    @SerialName("advertising")
    val advertising: UserPushAdvertising?,
)

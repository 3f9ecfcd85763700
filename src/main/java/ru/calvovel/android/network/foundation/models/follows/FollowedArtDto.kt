/*
 * Maps one followed-item record between JSON and Kotlin through kotlinx.serialization, binding
 * each snake_case key to a property with SerialName. Keys whose properties have no default (id,
 * title, art_type, subscribed_item_type) must be present, or decoding fails.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * A missing key takes its default, such as -1L for subscribedItemId. Nullable fields with non-null
 * defaults still accept an explicit JSON null, so readers must handle null.
 */
@Serializable
@OpenApiName("FollowingArtSerializer")
data class FollowedArtDto(
    @SerialName("id")
    val id: Long,
    @SerialName("cover_url")
    val coverUrl: String? = null,
    @SerialName("title")
    val title: String,
    @SerialName("is_art_completed")
    val isArtCompleted: Boolean? = false,
    @SerialName("last_updated_at")
    val lastUpdatedAt: String? = null,
    @SerialName("is_last_update_viewed")
    val isLastUpdateViewed: Boolean? = false,
    @SerialName("persons")
    val persons: List<PersonInFollowedArtDto>? = emptyList(),
    @SerialName("is_draft")
    val isDraft: Boolean? = false,
    @SerialName("art_type")
    val artType: Int,
    @SerialName("update_events")
    val updateEventDto: List<FollowUpdateEventDto>? = null,
    @SerialName("subscribed_item_type")
    val subscribedItemType: SubscribedItemTypeDto,
    @SerialName("subscribed_item_name")
    val subscribedItemName: String = "",
    @SerialName("subscribed_item_id")
    val subscribedItemId: Long = -1L
)

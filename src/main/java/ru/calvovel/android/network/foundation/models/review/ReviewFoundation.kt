/*
 * Describes one review as kotlinx.serialization reads it from or writes it to JSON, mapping
 * snake_case keys to properties; replies use this same type, so a whole thread decodes
 * recursively.
 */
package ru.calvovel.android.network.foundation.models.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys whose properties have defaults may be absent from the JSON, but id, userIsVerified,
 * createdAt, both counts and the three flags must be present or decoding throws. repliesCount
 * defaults to 0 apart from replies, so a review can report replies it does not carry. createdAt
 * stays a raw string.
 */
@Serializable
data class ReviewFoundation(
    @SerialName("id") val id: Long,
    @SerialName("caption") val caption: String? = null,
    @SerialName("text") val text: String? = null,
    @SerialName("user_display_name") val userDisplayName: String? = null,
    @SerialName("user_is_verified") val userIsVerified: Boolean,
    @SerialName("user_person_id") val userPersonId: Long? = null,
    @SerialName("user_id") val userId: Long? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("likes_count") val likes: Int,
    @SerialName("dislikes_count") val dislikes: Int,
    @SerialName("is_liked_by_current_user") val isLikedByCurrentUser: Boolean,
    @SerialName("is_disliked_by_current_user") val isDislikedByCurrentUser: Boolean,
    @SerialName("is_removed_by_moderator") val isRemovedByModerator: Boolean,
    @SerialName("item_rating") val itemRating: Long = 0,
    @SerialName("replies_count") val repliesCount: Int = 0,
    @SerialName("replies") val replies: List<ReviewFoundation>? = null,
    @SerialName("moderation_verdict_id") val moderationVerdict: Int? = null,
    @SerialName("user_role") val userRole: String? = null,
    @SerialName("art_id") val artId: Long? = null,
    @SerialName("user_avatar_url") val userAvatarUrl: String? = null
)

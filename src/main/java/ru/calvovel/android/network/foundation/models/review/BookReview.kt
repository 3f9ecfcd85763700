/*
 * Holds one book review decoded from JSON with kotlinx.serialization, mapping snake_case keys to
 * Kotlin properties through @SerialName. Replies are lists of the same type, so one review can
 * carry a nested thread.
 */
package ru.calvovel.android.network.foundation.models.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with no default must be present or decoding throws: id, created_at, likes and dislikes
 * counts, user_is_verified and the three liked/disliked/removed flags. Other keys fall back to
 * null, or to 0 for item_rating and replies_count. createdAt stays an unparsed string.
 */
@Serializable
data class BookReview(
    val id: Long,
    val caption: String? = null,
    val text: String? = null,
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
    @SerialName("replies") val replies: List<BookReview>? = null,
    @SerialName("moderation_verdict_id") val moderationVerdict: Int? = null,
    @SerialName("user_role") val userRole: String? = null,
    @SerialName("art_id") val artId: Long? = null,
    @SerialName("user_avatar_url") val userAvatarUrl: String? = null,
)

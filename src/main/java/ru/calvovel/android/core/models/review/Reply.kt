/*
 * A Parcelable reply to a review, carrying author details, moderation state, like and dislike
 * counts, and the user's own reaction.
 */
package ru.calvovel.android.core.models.review

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The likes, dislikes and reaction fields are var, unlike the others, so they can change on an
 * existing instance.
 */
@Parcelize
data class Reply(
    val id: Long,
    val caption: String?,
    val text: String?,
    val userDisplayName: String?,
    val userIsVerified: Boolean,
    val userPersonId: Long?,
    val userId: Long?,
    val createdAt: String,
    var likes: Int,
    var dislikes: Int,
    var reaction: UserReviewReaction,
    val isRemovedByModerator: Boolean,
    val itemRating: Long,
    val repliesCount: Int,
    val userRole: String?,
    val userAvatarUrl: String?,
    val isMine: Boolean
) : Parcelable

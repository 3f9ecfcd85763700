/*
 * Holds one reply as an immutable value that Android can pass between components via a Parcel,
 * including author details, like, dislike and reply counts, and the viewer's reaction.
 */
package ru.calvovel.android.core.models.review

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties, so each
 * property's type, UserReviewReaction included, must be one it can serialize.
 */
@Parcelize
data class ReplyDomain(
    val id: Long,
    val caption: String?,
    val text: String?,
    val userDisplayName: String?,
    val userIsVerified: Boolean,
    val userPersonId: Long?,
    val userId: Long?,
    val createdAt: String,
    val likes: Int,
    val dislikes: Int,
    val reaction: UserReviewReaction,
    val isRemovedByModerator: Boolean,
    val itemRating: Long,
    val repliesCount: Int,
    val userRole: String?,
    val userAvatarUrl: String?,
    val isMine: Boolean
) : Parcelable

/*
 * Holds the user id and reply flag carried by blockUserFlow's events.
 */
package ru.calvovel.android.user.block.domain

data class BlockUserReviewsEventData(
    val userId: Long,
    val isReply: Boolean
)

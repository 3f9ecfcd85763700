package ru.calvovel.android.core.models.review

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A data model that represents the information needed to
 * reply to a specific comment in a review.
 *
 * This class is both a [Parcelable] and a [Serializable], which allows it to be passed
 * between different Android components and to be serialized with kotlinx.serialization.
 *
 * @param reviewId The identifier of the review being replied to.
 * @param expandedStates A map of expanded states keyed by id.
 * @param isRepliesExpanded A boolean indicating if the replies are expanded.
 * @param userNameForReplying The name of the user being replied to.
 * @param replyPosition The position of the reply.
 */
@Serializable
@Parcelize
data class WriteReplyForCommentArgs(
    val reviewId: Long,
    val expandedStates: Map<Long, Boolean>,
    val isRepliesExpanded: Boolean,
    val userNameForReplying: String,
    val replyPosition: Int
): Parcelable

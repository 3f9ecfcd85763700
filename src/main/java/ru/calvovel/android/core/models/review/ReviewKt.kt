/*
 * Finds the last reply in a review that has a userRole set.
 */
@file:JvmName("ReviewKt")

package ru.calvovel.android.core.models.review

fun Review.findLastAuthorReplyIndex(): Int? {
    // Null only when replies is null; -1 when no reply has a role.
    return replies?.indexOfLast { it.userRole != null }
}

fun Review.findLastAuthorReply(): Reply? {
    return replies?.findLast { it.userRole != null }
}

const val REVIEW_AUTHOR_ROLE = "author"

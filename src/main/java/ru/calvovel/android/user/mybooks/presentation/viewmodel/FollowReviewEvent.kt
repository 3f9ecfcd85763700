/*
 * Events about a review for one art, each carrying its artId. RateAndOpenReview also carries a
 * rating.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

public sealed interface FollowReviewEvent {

    data class RateAndOpenReview(
        val artId: Long,
        val rating: Int
    ): FollowReviewEvent

    data class OpenReview(
        val artId: Long
    ): FollowReviewEvent

    data class Hide(
        val artId: Long
    ): FollowReviewEvent
}

/*
 * Pairs one page of followed arts with an optional next-page token.
 */
package ru.calvovel.android.follows.model

data class FollowedArtsWithPagination(
    val data: List<FollowedArtDomain>,
    val nextPageToken: String?,
)

/*
 * Pairs one page of followed persons with an optional next-page token.
 */
package ru.calvovel.android.follows.model

data class FollowedPersonsWithPagination(
    val data: List<FollowedPersonDomain>,
    val nextPageToken: String?,
)

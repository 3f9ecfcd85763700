/*
 * Short author record with a required image URL and optional follower count.
 */
package ru.calvovel.android.core.models

data class AuthorShortDomain(
    val id: Int,
    val fullName: String,
    val imageUrl: String,
    val totalFollowers: Int?,
)

/*
 * Holds an author's profile; nullable fields may be absent, and each social link pairs an
 * AuthorSocialDomain with its SocialNetwork.
 */
package ru.calvovel.android.core.models

data class AuthorDomain(
    val id: Int,
    val fullName: String,
    val fullRodit: String,
    val totalFollowers: Int?,
    val imageUrl: String?,
    val type: Int,
    val artsCount: Int?,
    val seriesCount: Int?,
    val aboutAuthorHtml: String?,
    val isSubscribed: Boolean?,
    val authorSocialsUrls: List<Pair<AuthorSocialDomain, SocialNetwork>>?,
)

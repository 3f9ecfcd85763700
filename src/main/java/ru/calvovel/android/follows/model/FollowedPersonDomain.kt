/*
 * Holds one followed person: name, role, follower count, avatar, and the same last-update fields
 * arts carry.
 */
package ru.calvovel.android.follows.model

data class FollowedPersonDomain(
    override val id: Long,
    val name: String,
    val role: PersonRoles,
    val followersCount: Int,
    val avatarUrl: String,
    val lastUpdate: FollowLastUpdateDomain,
    val isLastUpdateViewed: Boolean,
    val updateEventDomain: UpdateEventDomain,
) : FollowedItemDomain

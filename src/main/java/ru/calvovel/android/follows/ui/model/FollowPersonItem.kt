/*
 * Models rows of a followed-persons list as one sealed type with a shared id: a person's data, a
 * loading row, or a show-more row carrying a count.
 */
package ru.calvovel.android.follows.ui.model

sealed interface FollowPersonItem {

    val id: Long

    data class PersonData(
        override val id: Long,
        val name: String,
        val cover: String,
        val role: FollowPersonsRoles,
        val followersCount: Int,
        val hasSmthNew: Boolean,
        val lastUpdate: FollowLastUpdate,
        val updateEvent: UpdateEvent,
    ) : FollowPersonItem

    data class PersonsLoading(override val id: Long = -2L) : FollowPersonItem

    data class PersonsShowMore(override val id: Long = -1L, val count: Int) : FollowPersonItem
}

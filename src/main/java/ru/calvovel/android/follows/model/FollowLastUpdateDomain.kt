/*
 * Models when a followed item last updated: none, today, yesterday or an exact day.
 */
package ru.calvovel.android.follows.model

sealed interface FollowLastUpdateDomain {
    data object None : FollowLastUpdateDomain
    data object Today : FollowLastUpdateDomain
    data object Yesterday : FollowLastUpdateDomain

    data class ExactlyDay(val date: String) : FollowLastUpdateDomain
}

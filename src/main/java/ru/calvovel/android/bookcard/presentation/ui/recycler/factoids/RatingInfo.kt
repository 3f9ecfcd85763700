/*
 * Holds a rating text, voter count and optional current-user rating, null by default.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.factoids

data class RatingInfo(
    val userRating: String,
    val votedUsersCount: Int,
    val currentUserRating: Int? = null
)

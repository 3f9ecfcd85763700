/*
 * Wraps the list of per-genre top-art groups that make up a user's statistic.
 */
package ru.calvovel.android.profile.domain

data class UserStatistic(
        val genres: List<GenreTopArts>
)

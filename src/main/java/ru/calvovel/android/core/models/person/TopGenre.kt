/*
 * A genre's id and title, as listed in PersonListInfo.topGenres.
 */
package ru.calvovel.android.core.models.person

data class TopGenre(
    val id: Long,
    val title: String,
)

/*
 * Holds a genre's id, name, count and top arts, plus a fold flag that starts true.
 */
package ru.calvovel.android.feature.statistic.domain

import ru.calvovel.android.profile.domain.TopArt

data class GenreTopArts(
    val genreId: Long,
    val genreName: String,
    val genreCnt: Int,
    val arts: List<TopArt>,
    var isFolded: Boolean = true
)

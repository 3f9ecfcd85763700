/*
 * Holds one genre's top arts, along with a mutable flag saying whether the genre's card is folded.
 */
package ru.calvovel.android.profile.domain

data class GenreTopArts(
        val genreId: Long,
        val genreName: String,
        val arts: List<TopArt>,
        var isFolded: Boolean = true,
)

/*
 * A podcast is either a single episode or a collection, and each exposes a nullable author.
 */
package ru.calvovel.android.tiles.viewholder.model

sealed interface Podcast {
    val author: String?

    data class Episode(
        override val author: String? = null,
        val releaseDate: String? = null
    ) : Podcast

    /**
     * The episode count defaults to 0 but can still be set to null.
     */
    data class Collection(
        override val author: String?,
        val numEpisodes: Int? = 0
    ) : Podcast
}

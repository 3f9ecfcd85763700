/*
 * Describes the rows of the subgenre list: a group of subgenres, each with optional cover art, or
 * a row of tags.
 */
package ru.calvovel.android.genres.presentation.subgeners.adapter

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagModel

sealed class SubGenreListItem {
    /**
     * SubGenre does not extend SubGenreListItem, so it appears only inside a SubGenres group.
     */
    data class SubGenre(
        val subgenre: GenreDomain,
        val genreCoverUrl: ArtCover?
    )

    data class SubGenres(
        val list: List<SubGenre>
    ) : SubGenreListItem()

    data class Tags(
        val tags: List<TagModel>
    ) : SubGenreListItem()
}

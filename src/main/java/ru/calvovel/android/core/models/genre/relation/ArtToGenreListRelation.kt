/*
 * Pairs each art-to-genre link row with the genre that shares its genre_id, which Room loads in a
 * second query; it is null when no genre matches.
 */
package ru.calvovel.android.core.models.genre.relation

import androidx.room.Embedded
import androidx.room.Relation
import ru.calvovel.android.core.models.genre.ArtIdToGenreIdEntity
import ru.calvovel.android.core.models.genre.GenreEntity

data class ArtToGenreListRelation(
    @Embedded
    val artIdToGenreIdEntity: ArtIdToGenreIdEntity,
    @Relation(
        parentColumn = "genre_id",
        entityColumn = "genre_id"
    )
    val genreEntity: GenreEntity?
)

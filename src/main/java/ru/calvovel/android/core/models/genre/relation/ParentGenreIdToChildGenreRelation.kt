/*
 * Resolves a genre hierarchy link to its child: Room takes the row's children_id and loads the
 * GenreEntity with that genre_id, so children_id 7 yields genre 7.
 */
package ru.calvovel.android.core.models.genre.relation

import androidx.room.Embedded
import androidx.room.Relation
import ru.calvovel.android.core.models.genre.GenreEntity
import ru.calvovel.android.core.models.genre.GenreToChildrenEntity

data class ParentGenreIdToChildGenreRelation(
    @Embedded
    val genreToChildrenEntity: GenreToChildrenEntity,
    @Relation(
        parentColumn = GenreToChildrenEntity.COLUMN_CHILDREN_ID,
        entityColumn = "genre_id"
    )
    val childGenre: GenreEntity
)

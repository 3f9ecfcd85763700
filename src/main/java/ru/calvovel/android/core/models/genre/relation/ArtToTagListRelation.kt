/*
 * Pairs each art-to-tag link row with the tag whose tag_id matches it, joining through TagEntity's
 * constant so that a column rename carries over.
 */
package ru.calvovel.android.core.models.genre.relation

import androidx.room.Embedded
import androidx.room.Relation
import ru.calvovel.android.core.models.genre.ArtIdToTagIdEntity
import ru.calvovel.android.core.models.genre.TagEntity

data class ArtToTagListRelation(
    @Embedded
    val artIdToTagIdEntity: ArtIdToTagIdEntity,
    @Relation(
        parentColumn = TagEntity.COLUMN_ID,
        entityColumn = TagEntity.COLUMN_ID
    )
    val tagEntity: TagEntity
)

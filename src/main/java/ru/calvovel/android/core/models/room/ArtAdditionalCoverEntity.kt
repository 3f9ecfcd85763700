/*
 * Room entity storing additional cover strings for an art id, one row each.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows many covers per art but no repeated pair.
 */
@Entity(tableName = ArtAdditionalCoverEntity.TABLE_NAME, primaryKeys = [ArtAdditionalCoverEntity.ART_ID, ArtAdditionalCoverEntity.ADDITIONAL_COVER])
data class ArtAdditionalCoverEntity (
    @ColumnInfo(name = ART_ID) val artId: Long,
    @ColumnInfo(name = ADDITIONAL_COVER) val additionalCover: String
) {
    companion object {
        const val  TABLE_NAME =  "art_additional_cover"
        const val ART_ID =  "art_id"
        const val ADDITIONAL_COVER =  "additional_cover"
    }
}

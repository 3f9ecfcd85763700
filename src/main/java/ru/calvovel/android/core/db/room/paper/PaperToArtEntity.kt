package ru.calvovel.android.core.db.room.paper

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Class with db information about table
 * which has connection between
 * papers and arts
 */
@Entity(
    tableName = PaperToArtEntity.TABLE_NAME,
    primaryKeys = [PaperToArtEntity.PAPER_ID, PaperToArtEntity.ART_ID],
)
/**
 * The composite primary key allows each paper and art pair only once, while one paper can link
 * many arts and vice versa.
 */
data class PaperToArtEntity(
    @ColumnInfo(name = PAPER_ID)
    val paperId: Long,
    @ColumnInfo(name = ART_ID)
    val artId: Long,
) {
    /**
     * Column names live here so the entity annotation and queries share one spelling.
     */
    companion object {
        const val TABLE_NAME = "paper_to_art"
        const val PAPER_ID = "paper_id"
        const val ART_ID = "art_id"
    }
}

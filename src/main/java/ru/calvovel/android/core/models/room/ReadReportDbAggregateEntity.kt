package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Reading reports of one book joined into one row under [uuid]; the joined reports keep that uuid
 * as their parent. The types are stored by their ordinal.
 */
@Entity(tableName = "read_report_aggregate")
data class ReadReportDbAggregateEntity(
    @PrimaryKey
    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "book_id")
    val bookId: Long,

    @ColumnInfo(name = "consumption_quantity")
    val consumptionQuantity: Long,

    @ColumnInfo(name = "promille")
    val promille: Int,

    @ColumnInfo(name = "events_count")
    val eventsCount: Long,

    @ColumnInfo(name = "art_type")
    val artType: AggregateReadReportArtType,

    @ColumnInfo(name = "ownership_type")
    val ownershipType: AggregateReadReportOwnershipType,

    @ColumnInfo(name = "read_at")
    val readAt: Long,

    @ColumnInfo(name = "chapter_id")
    val chapterId: Long? = null,

    @ColumnInfo(name = "is_draft")
    val isDraft: Boolean = false,

    @ColumnInfo(name = "chapter_index")
    val chapterIndex: Int? = null,
) {
    enum class AggregateReadReportArtType {
        TEXT,
        AUDIO,
        PDF_WEBTOON;

        companion object {
            /** The type stored as [value]; an unknown value reads as TEXT. */
            fun fromInt(value: Int): AggregateReadReportArtType = entries.getOrElse(value) { TEXT }
        }
    }

    /** Listed in the order of ReadReportDbEntity's ownership codes. */
    enum class AggregateReadReportOwnershipType {
        UNKNOWN,
        FRAGMENT,
        MY_BOOK,
        SUBSCRIPTION_BOOK;

        companion object {
            /** The type stored as [value]; an unknown value reads as UNKNOWN. */
            fun fromInt(value: Int): AggregateReadReportOwnershipType = entries.getOrElse(value) { UNKNOWN }
        }
    }
}

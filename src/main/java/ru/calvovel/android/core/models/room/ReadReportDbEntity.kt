/*
 * Room table row for one reading report: a book and optional chapter, a consumed quantity, a
 * promille figure, an event count, a read timestamp and two integer-coded categories. The category
 * columns hold the companion's TYPE_ constants, and isFragment and isSubscr test ownershipType
 * against them.
 */
package ru.calvovel.android.core.models.room

import androidx.annotation.IntDef
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Entity(
    tableName = ReadReportDbEntity.TABLE_NAME,
)
/**
 * id defaults to 0, which Room's autoGenerate treats as unset, so inserting a new report assigns
 * the next generated id; chapter, parent and index default to null and isDraft to false.
 */
data class ReadReportDbEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long = 0,

    @ColumnInfo(name = COLUMN_BOOK_ID)
    val bookId: Long,

    @ColumnInfo(name = COLUMN_CONSUMPTION_QUANTITY)
    val consumptionQuantity: Long,

    @ColumnInfo(name = COLUMN_PROMILLE)
    val promille: Int,

    @ColumnInfo(name = COLUMN_EVENTS_COUNT)
    val eventsCount: Long,

    @ColumnInfo(name = COLUMN_ART_TYPE)
    val artType: Int,

    @ColumnInfo(name = COLUMN_OWNERSHIP_TYPE)
    val ownershipType: Int,

    @ColumnInfo(name = COLUMN_READ_AT)
    val readAt: Long,

    @ColumnInfo(name = COLUMN_CHAPTER_ID)
    val chapterId: Long? = null,

    @ColumnInfo(name = COLUMN_PARENT_UUID)
    val parentUuid: String? = null,

    @ColumnInfo(name = COLUMN_IS_DRAFT)
    val isDraft: Boolean = false,

    @ColumnInfo(name = COLUMN_CHAPTER_INDEX)
    val chapterIndex: Int? = null,
) {
    /**
     * Source-retention IntDefs exist only for lint and compile-time checks; at runtime the columns
     * are plain Ints and any value can be stored.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [TYPE_UNKNOWN, TYPE_FRAGMENT, TYPE_SUBSCRIPTION_BOOK, TYPE_MY_BOOK])
    annotation class OwnershipType

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [TYPE_TEXT, TYPE_AUDIO, TYPE_PDF_WEBTOON])
    annotation class ArtType

    val isFragment: Boolean
        get() = ownershipType == TYPE_FRAGMENT

    val isSubscr: Boolean
        get() = ownershipType == TYPE_SUBSCRIPTION_BOOK

    companion object {
        const val TABLE_NAME = "read_report"

        // common keys
        const val COLUMN_ID = "id"
        const val COLUMN_BOOK_ID = "book_id"
        const val COLUMN_CONSUMPTION_QUANTITY = "consumption_quantity"
        const val COLUMN_PROMILLE = "promille"
        const val COLUMN_EVENTS_COUNT = "events_count"
        const val COLUMN_OWNERSHIP_TYPE = "ownership_type"
        const val COLUMN_ART_TYPE = "art_type"
        const val COLUMN_READ_AT = "read_at"
        const val COLUMN_CHAPTER_ID = "chapter_id"
        const val COLUMN_PARENT_UUID = "parent_uuid"
        const val COLUMN_IS_DRAFT = "is_draft"
        const val COLUMN_CHAPTER_INDEX = "chapter_index"


        // type values
        // OwnershipType
        const val TYPE_UNKNOWN = 0
        const val TYPE_FRAGMENT = 1
        /**
         * Ownership codes are not in declaration order: subscription is 3 and my-book is 2, so
         * compare against the constant and not its position.
         */
        const val TYPE_SUBSCRIPTION_BOOK = 3
        const val TYPE_MY_BOOK = 2

        // ArtType
        const val TYPE_TEXT = 0
        /**
         * Art codes reuse 0 to 2, which overlap the ownership codes, so a raw number only has
         * meaning together with its column.
         */
        const val TYPE_AUDIO = 1
        const val TYPE_PDF_WEBTOON = 2
    }
}

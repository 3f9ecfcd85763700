/*
 * ORMLite-mapped row recording a book's listening progress: the book id, a type code from the
 * companion constants, a progress count and a percentile, with the row id generated by the
 * database on insert.
 */
package ru.calvovel.android.core.models

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Stored listening progress event for a book.
 */
@DatabaseTable(tableName = ListenProgressEvent.TABLE_NAME)
data class ListenProgressEvent(

        @DatabaseField(columnName = COLUMN_BOOK_ID)
        var bookId: Long,

        @DatabaseField(columnName = COLUMN_BOOK_TYPE)
        var bookType: Int,

        @DatabaseField(columnName = COLUMN_PROGRESS)
        var progressCount: Int,

        @DatabaseField(columnName = COLUMN_PERCENTILE)
        var percentile: Int,

        @DatabaseField(columnName = COLUMN_EVENT_ID, generatedId = true)
        val id: Long? = null
){
        /**
         * No-argument constructor that ORMLite uses to create rows before filling their fields;
         * starts with TYPE_UNKNOWN and zeros.
         */
        constructor() : this(0, TYPE_UNKNOWN, 0, 0)

        companion object {
                // Codes stored in bookType.
                const val TYPE_UNKNOWN = 0
                const val TYPE_FRAGMENT = 1
                const val TYPE_MY_BOOK = 2
                const val TYPE_SUBSCR_BOOK = 3

                const val TABLE_NAME = "listen_events"
                const val COLUMN_EVENT_ID = "_id"
                const val COLUMN_BOOK_ID = "book_id"
                const val COLUMN_PERCENTILE = "percentile"
                const val COLUMN_BOOK_TYPE = "book_type"
                const val COLUMN_PROGRESS = "progress_count"
        }

        /**
         * SOURCE retention drops this annotation at compile time, so it has no runtime effect.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class BookType
}

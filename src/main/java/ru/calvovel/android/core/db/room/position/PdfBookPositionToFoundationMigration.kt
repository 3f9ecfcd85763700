/*
 * Migration 41 adds a nullable version column to pdf_book_position, and existing rows get NULL in
 * it. A failure is reported with the message built below.
 */
package ru.calvovel.android.core.db.room.position

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class PdfBookPositionToFoundationMigration(logger: Logger) : BaseRoomMigration(0, logger){
    override val migrateVersion: Int = 41

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // Unlike the book_position migration, this runs without first checking whether the column
        // already exists.
        actualDatabase.execSQL("ALTER TABLE pdf_book_position ADD COLUMN version INTEGER DEFAULT NULL")
    }

    override fun migrationErrorMessage(e: SQLiteException) =
        "Error while migration for table pdf_book_position with create new column: version ${e.message}"

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    companion object
}

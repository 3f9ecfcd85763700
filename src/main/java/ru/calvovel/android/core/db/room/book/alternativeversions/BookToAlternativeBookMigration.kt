/*
 * Adds the book_to_alternative_book table as the schema step for version 60, one step before the
 * additional-covers table. The rest of the migration flow comes from BaseRoomMigration through the
 * version, the creation flag and the error message.
 */
package ru.calvovel.android.core.db.room.book.alternativeversions

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BookToAlternativeBookMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {

    override val migrateVersion = 60

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // book_type is not part of the primary key, so each main and alternative pair holds
        // exactly one type. Inserts with REPLACE rely on this key. legacyDatabase is not used.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS book_to_alternative_book(`main_book_id` INTEGER NOT NULL, `alternative_book_id` INTEGER NOT NULL, `book_type` INTEGER NOT NULL, PRIMARY KEY(`main_book_id`,`alternative_book_id`))"
        )
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$MIGRATION_ERROR_MESSAGE ${e.message}"
    }

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while creating book_to_alternative_book table.\nMessage:"
    }
}

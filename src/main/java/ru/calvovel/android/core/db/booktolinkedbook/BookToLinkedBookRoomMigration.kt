/*
 * Migration that creates the book link table with two NOT NULL integer columns and a composite
 * key, so each pair of main and linked book appears at most once.
 */
package ru.calvovel.android.core.db.booktolinkedbook

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BookToLinkedBookRoomMigration(
    logger: Logger
) : BaseRoomMigration(
    logger = logger
) {

    override val migrateVersion: Int
        get() = 18

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) =
        actualDatabase.run {
            // IF NOT EXISTS makes this a no-op when the table is already there, which leaves its
            // current columns unchanged.
            execSQL(
                "CREATE TABLE IF NOT EXISTS $BOOK_TO_LINKED_BOOK_TABLE(`$MAIN_BOOK_ID` INTEGER NOT NULL, " +
                        "`$LINKED_BOOK_ID` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`$MAIN_BOOK_ID`,`$LINKED_BOOK_ID`))"
            )
        }

    /**
     * The exception text follows the constant's trailing label, and a null message becomes "null".
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "$MIGRATION_ERROR_MESSAGE ${e.message}"

    private companion object {
        const val MIGRATION_ERROR_MESSAGE =
            "Error while creating $BOOK_TO_LINKED_BOOK_TABLE database.\nMessage:"
    }
}

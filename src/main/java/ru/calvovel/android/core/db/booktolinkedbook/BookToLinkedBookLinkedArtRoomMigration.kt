/*
 * Migration that rebuilds the book link table with a NOT NULL text column for the linked art
 * group, keyed on the main and linked book ids.
 */
package ru.calvovel.android.core.db.booktolinkedbook

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BookToLinkedBookLinkedArtRoomMigration(logger: Logger) : BaseRoomMigration(
    logger = logger
) {

    override val migrateVersion: Int
        get() = 20

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) = actualDatabase.run {
        // Dropping discards every existing link row. SQLite's ALTER TABLE cannot add a NOT NULL
        // column without a default, and the new column has no default.
        execSQL("DROP TABLE $BOOK_TO_LINKED_BOOK_TABLE")
        execSQL(
            "CREATE TABLE IF NOT EXISTS $BOOK_TO_LINKED_BOOK_TABLE(`$MAIN_BOOK_ID` INTEGER NOT NULL, " +
                    "`$LINKED_BOOK_ID` INTEGER NOT NULL, `$LINKED_ART_GROUP` TEXT NOT NULL, " +
                    "PRIMARY KEY(`$MAIN_BOOK_ID`,`$LINKED_BOOK_ID`))"
        )
    }

    /**
     * A null exception message shows as "null" after the label.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "$MIGRATION_ERROR_MESSAGE ${e.message}"

    private companion object {
        const val MIGRATION_ERROR_MESSAGE =
            "Error while adding field to $BOOK_TO_LINKED_BOOK_TABLE database.\nMessage:"
    }
}

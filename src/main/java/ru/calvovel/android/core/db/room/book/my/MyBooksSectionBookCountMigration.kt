/*
 * Migration step that creates the section_book_count table used by the DAO and
 * BookCountByUserIdQuery. It reports migrateVersion 6 and sets invokesOnCreatingRoomDatabase to
 * false. It only writes to the actual database and never reads legacyDatabase. IF NOT EXISTS makes
 * the statement do nothing when the table is already there. migrationErrorMessage supplies the
 * message text for a SQLiteException.
 */
package ru.calvovel.android.core.db.room.book.my

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class MyBooksSectionBookCountMigration(logger: Logger) : BaseRoomMigration(
    0, logger
) {
    override val migrateVersion: Int
        get() = 6

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // The column names match the ones the DAO binds and reads. user_id as the primary key
        // keeps one row per user, which the OR REPLACE insert and the single-row query both depend
        // on.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS section_book_count ('user_id' INTEGER NOT NULL PRIMARY KEY, " +
                    "'in_progress' INTEGER NOT NULL, " +
                    "'postponed' INTEGER NOT NULL, " +
                    "'archive' INTEGER NOT NULL, " +
                    "'lists' INTEGER NOT NULL, " +
                    "'purchased' INTEGER NOT NULL, " +
                    "'readed' INTEGER NOT NULL, " +
                    "'in_library' INTEGER NOT NULL, " +
                    "'by_subscription' INTEGER NOT NULL)"
        )
    }

    /**
     * Embeds the exception's string form after a fixed description.
     */
    override fun migrationErrorMessage(e: SQLiteException) =
        "Error while creating section book count database.\nMessage: $e"
}

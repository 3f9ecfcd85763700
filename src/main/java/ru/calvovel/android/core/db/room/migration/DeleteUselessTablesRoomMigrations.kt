/*
 * Drops a fixed set of obsolete tables from the legacy database as one migration step. When a drop
 * fails, the error message lists the same tables.
 */
package ru.calvovel.android.core.db.room.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.logger.Logger

class DeleteUselessTablesRoomMigrations(
    logger: Logger
) : BaseRoomMigration(Context.MODE_PRIVATE, logger) {

    /**
     * The base class derives startVersion as this value minus one, so 41.
     */
    override val migrateVersion: Int = 42

    override val invokesOnCreatingRoomDatabase: Boolean = true

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        deleteTables(
            legacyDatabase,
            "AuthorSubscription",
            "BookToGenre",
            "CountGenre",
            "GenreToChildren",
            "genres",
            "StoryElements",
            "Stories",
            "BookIdsToTagIds",
            "Tags",
            "News"
        )
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while deleting old tables: AuthorSubscription, BookToGenre, CountGenre," +
            " GenreToChildren, genres, StoryElements, Stories, BookIdsToTagIds, Tags, News" +
            "\nMessage: ${e.message}"
    }

    private fun deleteTables(database: SQLiteDatabase, vararg tableNames: String) =
        tableNames.forEach {
            // IF EXISTS turns an already missing table into a no-op, and backticks quote each
            // name. An SQLiteException stops the remaining drops and reaches the caller, which
            // then calls migrationErrorMessage.
            database.execSQL("DROP TABLE IF EXISTS `$it`")
        }
}

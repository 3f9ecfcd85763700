/*
 * Moves genre storage to the new database. It creates the genre, link and tag tables there if they
 * are absent, then drops four old genre tables from the legacy database. All creates run before
 * any drop, so if a create throws, the method stops with the legacy tables still in place.
 * Failures are described through migrationErrorMessage for the base class.
 */
package ru.calvovel.android.core.db.room.genre

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class GenreToRoomMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val invokesOnCreatingRoomDatabase: Boolean = false
    override val migrateVersion: Int = 31

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // IF NOT EXISTS lets this step run on a database that already holds these tables without
        // failing.
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS genre (local_id INTEGER NOT NULL, genre_id INTEGER NOT NULL, name TEXT NOT NULL, is_root INTEGER NOT NULL, has_children INTEGER NOT NULL, cover_url TEXT DEFAULT NULL, url TEXT DEFAULT NULL, PRIMARY KEY(local_id))")
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS genre_to_children (id INTEGER NOT NULL, parent_id INTEGER NOT NULL, children_id INTEGER NOT NULL, PRIMARY KEY(id))")
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS tag (tag_id INTEGER NOT NULL, name TEXT NOT NULL, uuid TEXT NOT NULL, url TEXT DEFAULT NULL, PRIMARY KEY(tag_id))")
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS art_id_to_tag_id (art_to_tag_id INTEGER NOT NULL, art_id INTEGER NOT NULL, tag_id INTEGER NOT NULL, PRIMARY KEY(art_to_tag_id))")
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS art_id_to_genre_id (id INTEGER NOT NULL, art_id INTEGER NOT NULL, genre_id INTEGER NOT NULL, PRIMARY KEY(id))")
        // IF EXISTS lets a legacy database that never had one of these tables pass without error.
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `CountGenre`")
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `GenreToChildren`")
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `BookToGenre`")
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `genres`")
    }

    /**
     * The SQLite message goes after a newline, giving 'Error while creating table Genre.' and then
     * 'Message: ' followed by the error text.
     */
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while creating table Genre.\nMessage: ${e.message}"
    }

    companion object
}

/*
 * Creates the user_local_book_new table when the migration step with version 57 runs. The column
 * names, types and nullability must match what UserLocalBookDao_Impl binds and reads.
 */
package ru.calvovel.android.core.db.room.userlocalbook

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class UserLocalBookMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 57

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this statement run against a database that already has the table
        // without failing. file_uri is the primary key, and the REPLACE inserts rely on it.
        val sql = """CREATE TABLE IF NOT EXISTS user_local_book_new (
file_uri TEXT NOT NULL PRIMARY KEY,
    user_upload_id INTEGER,
    title TEXT,
    author TEXT,
    image_path TEXT,
    time_first_upload INTEGER NOT NULL
)"""
        // Only the Room-side database is changed; legacyDatabase is not touched.
        actualDatabase.execSQL(sql)
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException) =
        "Error on creating user_local_book_new \nMessage: $e"

    companion object
}

/*
 * Creates the player_speed table as a schema migration step and builds the log text for a failure.
 * The table keys rows by art_id and keeps a speed defaulting to 1.0 plus a synced integer used as
 * a flag.
 */
package ru.calvovel.android.core.db.room.playerspeed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class PlayerSpeedMigration(logger: Logger) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 33

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing table and its rows untouched. Because art_id is the
        // PRIMARY KEY, the REPLACE inserts in the DAO overwrite rows per art_id.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS player_speed (`speed` FLOAT NOT NULL DEFAULT 1.0, `synced` INTEGER NOT NULL, `art_id` INTEGER NOT NULL PRIMARY KEY)"
        )
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error on creating player_speed \nMessage: ${e.message}"
    }

    companion object
}

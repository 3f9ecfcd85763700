/*
 * Adds the is_active and trial_off columns to the existing Room user table, checking each one with
 * DatabaseHelper.isFieldExist before its ALTER TABLE.
 */
package ru.calvovel.android.core.db.room.profile

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class UserSubscribeInfoMigration constructor(
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion = 65
    override val invokesOnCreatingRoomDatabase = false
    override fun migrationErrorMessage(e: SQLiteException) = "Error on add field is_active, trial_off to user"

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {

        // The check matters because a table created by UserRoomMigration already has both columns,
        // and adding an existing column again makes ALTER TABLE fail; the defaults 0 and 1 fill
        // rows already present.
        if (!DatabaseHelper.isFieldExist(actualDatabase, "user", "is_active")) {
            actualDatabase.execSQL(
                "ALTER TABLE user ADD COLUMN is_active INTEGER NOT NULL DEFAULT 0"
            )
        }
        if (!DatabaseHelper.isFieldExist(actualDatabase, "user", "trial_off")) {
            actualDatabase.execSQL(
                "ALTER TABLE user ADD COLUMN trial_off INTEGER NOT NULL DEFAULT 1"
            )
        }
    }

}

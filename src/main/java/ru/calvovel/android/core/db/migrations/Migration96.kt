/*
 * Registers schema version 96 without touching the database: each of the three hooks, for schema
 * upgrade, data update and data clean, has an empty body, so only the version number moves
 * forward.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.support.ConnectionSource

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration96(
    logger: Logger,
) : BaseMigration(logger) {

    override val migrateVersion: Int
        get() = 96

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
    }
}

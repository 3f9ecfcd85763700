/*
 * Registers schema version 95 with no work at all: the schema upgrade, data update and data clean
 * hooks are all empty, so moving through this version changes neither tables nor rows.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.support.ConnectionSource

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration95(
    logger: Logger,
) : BaseMigration(logger) {

    /**
     * Unlike the getter used in the neighbouring migrations, this is a stored property set once at
     * construction, which gives the same value of 95 on every read.
     */
    override val migrateVersion: Int = 95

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

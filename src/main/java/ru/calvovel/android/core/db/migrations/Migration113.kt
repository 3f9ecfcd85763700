/*
 * Drops four loyalty-related tables in the data clean phase and does nothing in the other two
 * phases.
 */
package ru.calvovel.android.core.db.migrations

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration113(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion: Int = 113

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        logger.d("drop loyalty tables started")
        // Each table is dropped on its own, so one failed drop does not keep the rest from being
        // dropped.
        for (tableName in listOf("loyalty_transfer", "loyalty_transfer_art", "loyalty_transfer_to_loyalty_art", "expiring_transfer")) {
            try {
                // IF EXISTS turns a table that is already gone into a no-op instead of an error,
                // so running this again is harmless.
                db.execSQL("DROP TABLE IF EXISTS `$tableName`;")
                logger.d("dropped table [$tableName]")
            } catch (e: SQLException) {
                logger.w("drop table [$tableName] failed with error: $e")
            }
        }
        logger.d("drop loyalty tables finished")
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit
}

/*
 * For version 134, the schema-upgrade hook drops the library table and logs success or failure
 * under the library tag. The other hooks do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import android.database.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration134(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // IF EXISTS means a missing table is not an error. Any SQLException that still occurs is
        // logged and rethrown, so unlike Migration130 the failure reaches the caller.
        try {
            db.execSQL("DROP TABLE IF EXISTS library")
            logger.d("library", "Library table dropped successfully")
        } catch (e: SQLException) {
            logger.e(e, "library", "Failed to drop Library table")
            throw e
        }
    }

    override val migrateVersion: Int
        get() = 134

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    companion object
}

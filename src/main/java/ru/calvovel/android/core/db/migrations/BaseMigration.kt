/*
 * Defines the shape of one numbered database migration: a subclass supplies its version and three
 * hooks for cleaning data, updating data and upgrading the schema. Callers reach these hooks
 * through the matching base methods. Each base method runs its hook, and on a
 * java.sql.SQLException it logs the error and throws a new one whose message names the migration
 * version, keeping the original as the cause. Exceptions of any other type pass through without
 * being logged or wrapped.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

abstract class BaseMigration(val logger: Logger) {
    /**
     * Version number this migration stands for; in this class it is read only to build log and
     * error messages.
     */
    abstract val migrateVersion: Int

    @Throws(SQLException::class)
    abstract fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper)

    @Throws(SQLException::class)
    abstract fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper)

    @Throws(SQLException::class)
    abstract fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper)

    @Throws(SQLException::class)
    fun baseOnDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // Rethrowing instead of swallowing means a failing hook still stops the caller, while the
        // new message tells which version failed.
        try {
            onDataClean(db, connectionSource, databaseHelper)
        } catch (e: SQLException) {
            logger.e(e, "Error on data clean for migration $migrateVersion")
            throw SQLException("Error on data clean for migration $migrateVersion", e)
        }
    }

    @Throws(SQLException::class)
    fun baseOnDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        try {
            onDataUpdate(db, connectionSource, databaseHelper)
        } catch (e: SQLException) {
            logger.e(e, "Error on updating data for migration$migrateVersion")
            throw SQLException("Error on updating data for migration $migrateVersion", e)
        }
    }

    @Throws(SQLException::class)
    fun baseOnSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        try {
            onSchemeUpgrade(db, connectionSource, databaseHelper)
        } catch (e: SQLException) {
            logger.e(e, "Error on upgrading scheme for migration $migrateVersion")
            throw SQLException("Error on upgrading scheme for migration $migrateVersion", e)
        }
    }
}

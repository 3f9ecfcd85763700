/*
 * Adds two nullable text columns, vq_ab_mobile_variants and vq_ab_uid, to litres_analytic as the
 * schema step for version 16.
 */
package ru.calvovel.android.core.db.room.analytic

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class LitresAnalyticRoomMigrationVarioQube(logger: Logger) : BaseRoomMigration(logger = logger) {

    override val migrateVersion: Int = 16

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // SQLite's ALTER TABLE adds one column per statement, so each column gets its own execSQL.
        // Both columns start as NULL in existing rows.
        actualDatabase.execSQL("ALTER TABLE litres_analytic ADD COLUMN vq_ab_mobile_variants TEXT DEFAULT NULL;")
        actualDatabase.execSQL("ALTER TABLE litres_analytic ADD COLUMN vq_ab_uid TEXT DEFAULT NULL;")
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while add column to litres_analytic table (Room).\nMessage: ${e.message}"
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false
}

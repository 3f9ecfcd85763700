/*
 * Adds a nullable varioqube_ab_variants text column to litres_analytic as the schema step for
 * version 44, leaving existing rows with NULL in it.
 */
package ru.calvovel.android.core.db.room.analytic

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class LitresAnalyticRoomMigrationVarioqubeAbVariants(
    logger: Logger
) : BaseRoomMigration(logger = logger) {

    override val migrateVersion: Int = 44

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // There is no existence check: if the column is already present, SQLite throws
        // SQLiteException, and migrationErrorMessage prefixes its message.
        actualDatabase.execSQL("ALTER TABLE litres_analytic ADD COLUMN varioqube_ab_variants TEXT DEFAULT NULL;")
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while adding column to litres_analytic table (Room).\nMessage: ${e.message}"
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false
}

/*
 * Adds a host_region text column to the litres_analytic table as the schema step for version 26,
 * guarded by an existence check so the ALTER runs only when the column is missing.
 */
package ru.calvovel.android.core.db.room.analytic

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class LitresAnalyticRoomMigrationHostRegion(logger: Logger) : BaseRoomMigration(logger = logger) {

    override val migrateVersion: Int = 26

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The ALTER runs only when DatabaseHelper.isFieldExist returns false, so a table that
        // already holds host_region is left as it is.
        if (!DatabaseHelper.isFieldExist(actualDatabase, "litres_analytic", "host_region")) {
            actualDatabase.execSQL("ALTER TABLE litres_analytic ADD COLUMN host_region TEXT DEFAULT $DEFAULT_HOST_REGION")
        }
    }

    /**
     * Appends the SQLite exception's message to the shared MIGRATION_ERROR_MESSAGE prefix.
     */
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$MIGRATION_ERROR_MESSAGE ${e.message}"
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false

    companion object {
        @Deprecated("https://tracker.example/")
        const val DEFAULT_HOST_REGION = "ru"

        @Deprecated("https://tracker.example/")
        const val MIGRATION_ERROR_MESSAGE =
            "Error while migration LitRes Analytic [host_region] to litres_analytic table (Room).\nMessage:"
    }

}

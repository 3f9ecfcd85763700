/*
 * Migration step that creates the ML model version table in the Room database, with non-null tag
 * and name text columns keyed by a text id. It reads nothing from the legacy database and only
 * runs DDL on the Room side.
 */
package ru.calvovel.android.core.db.room.mlmodelversion

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class MLModelVersionMigration(
    logger: Logger
) : BaseRoomMigration(
    logger = logger
) {
    /**
     * Tied to schema version 22, and flagged false for running on Room database creation, unlike
     * the news migration.
     */
    override val migrateVersion: Int = 22
    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while creating mlModelVersions database.\nMessage: ${e.message}"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        val createTableSQL =
            "CREATE TABLE IF NOT EXISTS $ML_MODEL_VERSION_TABLE (`$MODEL_VERSION_TAG` TEXT NOT NULL, `$MODEL_VERSION_NAME` TEXT NOT NULL,  `$ID` TEXT NOT NULL PRIMARY KEY)"
        // IF NOT EXISTS makes a repeated run a no-op instead of a failure on an existing table.
        actualDatabase.execSQL(createTableSQL)
    }

    private companion object {
        const val MIGRATION_ERROR_MESSAGE: String = "Error while creating mlModelVersions database.\nMessage:"
    }

}

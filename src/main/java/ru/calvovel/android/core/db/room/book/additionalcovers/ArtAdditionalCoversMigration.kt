/*
 * Adds the art_additional_cover table as the schema step for version 61. The logger goes to
 * BaseRoomMigration. This subclass supplies the version, the creation flag, the SQL step and the
 * error text.
 */
package ru.calvovel.android.core.db.room.book.additionalcovers

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class ArtAdditionalCoversMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {

    override val migrateVersion = 61

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a repeat run harmless. The composite key on art_id and
        // additional_cover lets one art have many covers, but the same cover only once.
        // legacyDatabase is not used.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS $ART_ADDITIONAL_COVERS_TABLE_NAME(`$ART_ADDITIONAL_COVERS_PARAM_ART_ID` INTEGER NOT NULL, `$ART_ADDITIONAL_COVERS_PARAM_ADDITIONAL_COVER` TEXT NOT NULL, PRIMARY KEY(`$ART_ADDITIONAL_COVERS_PARAM_ART_ID`,`$ART_ADDITIONAL_COVERS_PARAM_ADDITIONAL_COVER`))"
        )
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        // The exception message, which may be null, is appended after the fixed prefix.
        return "$MIGRATION_ERROR_MESSAGE ${e.message}"
    }

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while creating art_additional_cover table.\nMessage:"
    }
}

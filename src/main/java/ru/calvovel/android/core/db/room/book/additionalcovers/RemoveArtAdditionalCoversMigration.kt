/*
 * Removes the art_additional_cover table as the step for version 73, which comes after the version
 * 61 step that creates it, using the same BaseRoomMigration hooks.
 */
package ru.calvovel.android.core.db.room.book.additionalcovers

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class RemoveArtAdditionalCoversMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {

    override val migrateVersion = 73

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF EXISTS lets this step succeed even if the table was never created. All stored cover
        // rows are discarded.
        actualDatabase.execSQL(
            "DROP TABLE IF EXISTS $ART_ADDITIONAL_COVERS_TABLE_NAME"
        )
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$MIGRATION_ERROR_MESSAGE ${e.message}"
    }

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while dropping art_additional_cover table.\nMessage:"
    }
}

/*
 * Adds the nullable pixel_link text column to the banners table, but only when DatabaseHelper
 * reports that the column is missing. Log lines go out before and after the ALTER. A failure
 * message is built from a prefix that includes the class's simple name.
 */
package ru.calvovel.android.core.db.room.banner

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BannerAddPixelLinkFieldMigration(
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 40

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // Checking first lets an already-migrated table skip the ALTER, which SQLite would
        // otherwise reject as a duplicate column.
        if (!DatabaseHelper.isFieldExist(actualDatabase, BANNER_TABLE_NAME, BANNER_PIXEL_LINK)) {
            logger?.d("add field $BANNER_PIXEL_LINK to $BANNER_TABLE_NAME")
            val query =
                "ALTER TABLE `$BANNER_TABLE_NAME` ADD COLUMN `$BANNER_PIXEL_LINK` TEXT DEFAULT NULL "
            actualDatabase.execSQL(query)
            logger?.d("finish adding field $BANNER_TABLE_NAME to $BANNER_PIXEL_LINK")
        }
    }

    companion object {
        private val errorMessagePrefix =
            "Error while migration ${BannerAddPixelLinkFieldMigration::class.simpleName}."
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$errorMessagePrefix ${e.message}"
    }
}

/*
 * Adds a promotion_types TEXT column to Books as schema step 144. An existence check guards it, so
 * a repeat run does nothing. The data update and clean hooks are empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration144(logger: Logger) : BaseMigration(logger) {
    /**
     * Read through a getter that returns the companion constant, so it yields 144 on every access,
     * the same as the stored values in the other steps.
     */
    override val migrateVersion: Int
        get() = VERSION

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        if (!DatabaseHelper.isFieldExist(
                db,
                "Books",
                "promotion_types"
            )
        ) {
            logger.d(
                "add field promotion_types to Books"
            )

            // Existing rows receive NULL, the explicit default, until a value is written.
            db.execSQL(
                "ALTER TABLE Books ADD COLUMN promotion_types TEXT DEFAULT NULL"
            )

            logger.d(
                "finish adding field promotion_types to Books"
            )
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // do nothing
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // do nothing
    }

    companion object {
        const val VERSION = 144
    }
}

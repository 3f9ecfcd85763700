/*
 * Adds two nullable INTEGER columns, column_expected_chapters_count and
 * column_current_chapters_count, to Books as schema step 143. Each column has its own existence
 * check, so a database that already has one of them still gets the other, and a repeat run changes
 * nothing. The data update and clean hooks do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration143(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion = VERSION

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        if (!DatabaseHelper.isFieldExist(
                db,
                "Books",
                "column_expected_chapters_count"
            )
        ) {
            logger.d(
                "add field column_expected_chapters_count to Books"
            )

            // No default is given, so existing Books rows read NULL here until something writes a
            // count.
            db.execSQL(
                "alter table Books add column column_expected_chapters_count INTEGER"
            )

            logger.d(
                "finish adding field column_expected_chapters_count to Books"
            )
        }

        // This check is separate from the first one rather than nested inside it, so a database
        // that holds only the first column still receives this one.
        if (!DatabaseHelper.isFieldExist(
                db,
                "Books",
                "column_current_chapters_count"
            )
        ) {
            logger.d(
                "add field column_current_chapters_count to Books"
            )

            db.execSQL(
                "alter table Books add column column_current_chapters_count INTEGER"
            )

            logger.d(
                "finish adding field column_current_chapters_count to Books"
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
        const val VERSION = 143
    }
}

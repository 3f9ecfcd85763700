/*
 * Adds the genres_and_tags column to BookSortDescriptors during the schema step; the data and
 * clean steps do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration82(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("start migration add field genres_and_tags to table: BookSortDescriptors")
        // The isFieldExist guard means a rerun adds nothing. The column has no default, so
        // existing rows hold NULL in it.
        if (!DatabaseHelper.isFieldExist(db, "BookSortDescriptors", "genres_and_tags")) {
            // The %s slots take the table and then the column, which gives alter table
            // BookSortDescriptors add column genres_and_tags string; this runs as raw SQL through
            // bookSortDescDao.
            databaseHelper.bookSortDescDao.executeRaw(
                String.format(
                    "alter table %s add column %s string;",
                    "BookSortDescriptors",
                    "genres_and_tags"
                )
            )
        }
        logger.d("end migration add field genres_and_tags to table: BookSortDescriptors")
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Stub for migration, no actions required
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Stub for migration, no actions required
    }

    override val migrateVersion: Int
        get() = 82

}

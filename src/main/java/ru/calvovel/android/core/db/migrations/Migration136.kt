/*
 * Adds a url column to Books if it is absent, has nothing to do in the data update or cleanup
 * steps, and reports 136 as its version.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration136(logger: Logger): BaseMigration(logger) {

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Guarded so a repeated run skips the alter rather than failing on a duplicate column;
        // rows already in Books get NULL for url.
        if (!DatabaseHelper.isFieldExist(db, "Books", "url")) {
            logger.d("add field url to Books")
            db.execSQL("alter table Books add column url string")
            logger.d("finish adding field url to Books")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    override val migrateVersion = 136

}

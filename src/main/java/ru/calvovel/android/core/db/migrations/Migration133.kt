/*
 * For version 133, adds a nullable integer column is_draft to Books when isFieldExist reports it
 * missing. The data-clean and data-update hooks do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration133(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // The check keeps this from failing when the column is already present, since SQLite
        // rejects adding a duplicate column.
        if (!DatabaseHelper.isFieldExist(db, "Books", "is_draft")) {
            logger.d("add field is_draft to Books")
            // There is no default, so books already stored hold NULL here rather than 0.
            db.execSQL("alter table Books add column is_draft int")
            logger.d("finish adding field is_draft to Books")
        }
    }

    override val migrateVersion: Int
        get() = 133

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    companion object
}

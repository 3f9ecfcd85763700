/*
 * Adds an int column column_translation_date to Books in the schema phase; the clean and data
 * phases do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration115(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion: Int = 115

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // The column is added only when absent, so running this on a table that already has it
        // changes nothing and raises no duplicate column error.
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_translation_date")) {
            logger.d("add field column_translation_date to Books")
            db.execSQL("alter table Books add column column_translation_date int;")
            logger.d("finish adding field column_translation_date to Books")
        }
    }
}

/*
 * Adds the integer column is_exclusive_belverex to Books for schema version 94, but only when the
 * column is missing, so running the upgrade again does not fail on a duplicate column. Rows that
 * already exist read null in the new column because no default is given. The data update and data
 * clean steps do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.support.ConnectionSource

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration94(
    logger: Logger
) : BaseMigration(logger) {

    override val migrateVersion: Int
        get() = 94

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        var isFieldExist = DatabaseHelper.isFieldExist(db, "Books", "is_exclusive_belverex")
        if (!isFieldExist) {
            logger.d("add field is_exclusive_belverex to Books")
            val query = "alter table Books add column is_exclusive_belverex int;"
            databaseHelper.booksDao.executeRaw(query)
            logger.d("finish adding field is_exclusive_belverex to Books")
        }
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
    }
}

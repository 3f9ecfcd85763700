/*
 * During the schema step, adds the integer column book_marked_as_free to Books unless it is
 * already there. The data and cleanup steps do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration91(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion: Int
        get() = 91

    @Throws(SQLException::class)
    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Checking first lets the step run again on a database that already has the column, so
        // ALTER TABLE does not fail on a duplicate column name.
        if(!DatabaseHelper.isFieldExist(db, "Books", "book_marked_as_free")){
            logger.d("add field book_marked_as_free to Books")
            // The column is added without a default, so existing Books rows hold NULL in it.
            databaseHelper.booksDao.executeRaw("alter table Books add column book_marked_as_free int;")
            logger.d("finish adding field book_marked_as_free to Books")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {

    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
    }
}

/*
 * Adds the book_avail_by_subscr column to Books during the schema step; the data and clean steps
 * do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration81(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("start migration add field book_avail_by_subscr to table: Books")
        // The column is added only when missing, so a rerun skips it, and its default 0 fills the
        // column for every row already in Books. String.format gets no arguments here and returns
        // the text unchanged. The start and end log lines are written whether or not the column
        // was added.
        if (!DatabaseHelper.isFieldExist(db, "Books", "book_avail_by_subscr")) {
            databaseHelper.booksDao.executeRaw(
                String.format("alter table Books add column book_avail_by_subscr integer default 0;")
            )
        }
        logger.d("end migration add field book_avail_by_subscr to table: Books")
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
        get() = 81

}

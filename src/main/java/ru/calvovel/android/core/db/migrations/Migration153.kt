/*
 * Adds a nullable INTEGER column, column_chapters_total_reviews_count, to Books during the scheme
 * upgrade and leaves the other two steps empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration153(logger: Logger) : BaseMigration(logger) {
    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // The existence check makes a repeated run skip the ALTER TABLE, which SQLite would
        // otherwise reject as a duplicate column.
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_chapters_total_reviews_count")) {
            logger.d("add field column_chapters_total_reviews_count to Books")
            // No default is declared, so existing rows read NULL here until something writes a
            // value.
            db.execSQL(
                "alter table Books add column column_chapters_total_reviews_count INTEGER"
            )
            logger.d("finish adding field column_chapters_total_reviews_count to Books")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = 153

    companion object
}

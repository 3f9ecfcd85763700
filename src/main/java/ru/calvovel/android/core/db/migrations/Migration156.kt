/*
 * Adds a column_has_chapters flag column to Books in the scheme upgrade, with empty data-clean and
 * data-update steps.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration156(logger: Logger) : BaseMigration(logger) {
    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_has_chapters")) {
            logger.d("add field column_has_chapters to Books")
            // This column is declared without NOT NULL or a default, unlike
            // column_has_drug_related_content in Migration152, so existing rows hold NULL rather
            // than 0. The guard above lets a rerun skip this statement.
            db.execSQL("alter table Books add column column_has_chapters bit")
            logger.d("finish adding field column_has_chapters to Books")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = 156

    companion object
}

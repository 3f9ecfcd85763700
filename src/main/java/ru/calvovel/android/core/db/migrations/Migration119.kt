/*
 * Adds two discount columns to the Books table as the version 119 step, with no data update or
 * cleanup work. Each column is added only after isFieldExist reports it missing, so a table that
 * already has one of them skips just that column and still gets the other.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration119(logger: Logger) : BaseMigration(logger) {
    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {}

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_discount_price")) {
            logger.d("add field column_discount_price to Books")

            // No DEFAULT is given, so rows already in Books hold NULL in this column until they
            // are rewritten.
            db.execSQL("alter table Books add column column_discount_price FLOAT;")

            logger.d("finish adding field column_discount_price to Books")
        }

        if (!DatabaseHelper.isFieldExist(db, "Books", "column_discount_percent")) {
            logger.d("add field column_discount_percent to Books")

            db.execSQL("alter table Books add column column_discount_percent INTEGER;")

            logger.d("finish adding field column_discount_percent to Books")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {}

    override val migrateVersion: Int
        get() = 119
}

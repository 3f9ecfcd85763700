/*
 * Adds four int columns to Books in the version 108 step: is_new, is_sales_hit,
 * is_available_with_subscription and is_litres_exclusive. Each column has its own isFieldExist
 * check, so a database that holds only some of them gets just the missing ones. The data hooks are
 * empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

internal class Migration108(logger : Logger) : BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 108

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // The checks run one by one rather than as a single check for all four. For example, if
        // is_new and is_sales_hit exist but the other two do not, only the last two ALTER
        // statements run.
        if (!DatabaseHelper.isFieldExist(db, "Books", "is_new")) {
            logger.d("add field is_new to Books")
            // Like the three columns below, it is added without a default, so existing rows hold
            // NULL in it.
            databaseHelper.booksDao.executeRaw("alter table Books add column is_new int;")
            logger.d("finish adding field is_new to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "is_sales_hit")) {
            logger.d("add field is_sales_hit to Books")
            databaseHelper.booksDao.executeRaw("alter table Books add column is_sales_hit int;")
            logger.d("finish adding field is_sales_hit to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "is_available_with_subscription")) {
            logger.d("add field is_available_with_subscription to Books")
            databaseHelper.booksDao.executeRaw("alter table Books add column is_available_with_subscription int;")
            logger.d("finish adding field is_available_with_subscription to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "is_litres_exclusive")) {
            logger.d("add field is_litres_exclusive to Books")
            databaseHelper.booksDao.executeRaw("alter table Books add column is_litres_exclusive int;")
            logger.d("finish adding field is_litres_exclusive to Books")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }
}

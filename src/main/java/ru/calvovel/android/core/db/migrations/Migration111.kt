/*
 * Adds six nullable columns to Books during the schema step; the data and clean steps do nothing.
 * Each column has its own check-then-alter block: its presence is read through db, the ALTER TABLE
 * runs through booksDao.executeRaw, and two log lines bracket it. None of the columns has a
 * default, so rows that already exist hold NULL in them.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration111(logger: Logger) : BaseMigration(logger) {
    /**
     * Nothing to move or delete, since the new columns start empty.
     */
    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Stub for migration, no actions required
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Stub for migration, no actions required
    }

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // The isFieldExist guard lets a partly applied upgrade resume: columns already present are
        // skipped, and only missing ones are added.
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_book_quotes_count")) {
            logger.d("add field column_book_quotes_count to Books")
            // The existence check above reads db directly, while the ALTER runs as raw SQL through
            // the ORMLite DAO.
            databaseHelper.booksDao.executeRaw("alter table Books add column column_book_quotes_count int;")
            logger.d("finish adding field column_book_quotes_count to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_book_page_or_seconds")) {
            logger.d("add field column_book_page_or_seconds to Books")
            databaseHelper.booksDao.executeRaw("alter table Books add column column_book_page_or_seconds int;")
            logger.d("finish adding field column_book_page_or_seconds to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_book_forbidden_in_your_country")) {
            logger.d("add field column_book_forbidden_in_your_country to Books")
            databaseHelper.booksDao.executeRaw("alter table Books add column column_book_forbidden_in_your_country int;")
            logger.d("finish adding field column_book_forbidden_in_your_country to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_book_series_count")) {
            logger.d("add field column_book_series_count to Books")
            databaseHelper.booksDao.executeRaw("alter table Books add column column_book_series_count int;")
            logger.d("finish adding field column_book_series_count to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_notification_subscription_type")) {
            logger.d("add field column_notification_subscription_type to Books")
            databaseHelper.booksDao.executeRaw("alter table Books add column column_notification_subscription_type text;")
            logger.d("finish adding field column_notification_subscription_type to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "copyrighter")) {
            logger.d("add field copyrighter to Books")
            databaseHelper.booksDao.executeRaw("alter table Books add column copyrighter text;")
            logger.d("finish adding field copyrighter to Books")
        }
    }

    override val migrateVersion: Int
        get() = 111
}

/*
 * Adds columns to three tables for schema version 85: file_format on BookMedias, epub_pending,
 * subscr_podcast and my_subscr on Books, and last_view_timestamp and belverex on Offers. Each
 * ALTER TABLE runs only when its column is missing, so repeating the step does not fail on a
 * duplicate column. The Books changes go through the books DAO and the others go straight through
 * the SQLiteDatabase. The data update and data clean hooks are empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration85(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion: Int
        get() = 85

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("start migration book medias add field: file_format")
        if (!DatabaseHelper.isFieldExist(db, "BookMedias", "file_format")) {
            // BookMedias rows that existed before this step hold NULL in file_format, because no
            // default is set.
            db.execSQL(String.format("alter table %s add column %s string;", "BookMedias", "file_format"))
        }
        logger.d("end migration book medias add field: file_format")

        // Here the log calls sit inside the guard, so nothing is logged when epub_pending already
        // exists.
        if (!DatabaseHelper.isFieldExist(db, "Books", "epub_pending")) {
            logger.d("start migration add epub_pending field to Books")
            val dao = databaseHelper.booksDao
            // epub_pending has no default, so existing books read NULL here, unlike subscr_podcast
            // and my_subscr, which default to 0.
            dao.executeRaw(String.format("alter table %s add column %s int;", "Books", "epub_pending"))
            logger.d("end migration add epub_pending field to Books")
        }

        logger.d("start migration add field subscr_podcast to table: Books")
        if (!DatabaseHelper.isFieldExist(db, "Books", "subscr_podcast")) {
            val dao = databaseHelper.booksDao
            dao.executeRaw(String.format("alter table %s add column %s int default 0;", "Books", "subscr_podcast"))
        }
        logger.d("end migration add field subscr_podcast to table: Books")

        logger.d("start migration add field last_view_timestamp to table: $")
        if (!DatabaseHelper.isFieldExist(db, "Offers", "last_view_timestamp")) {
            db.execSQL(String.format("alter table %s add column %s integer;", "Offers", "last_view_timestamp"))
        }
        logger.d("end migration add field last_view_timestamp to table: Offers")

        logger.d("start migration add field belverex to table: Offers")
        if (!DatabaseHelper.isFieldExist(db, "Offers", "belverex")) {
            // A blob column stores raw bytes, and existing offers keep NULL in it until something
            // writes it.
            db.execSQL(String.format("alter table %s add column %s blob;", "Offers", "belverex"))
        }
        logger.d("end migration add field belverex to table: Offers")

        logger.d("start migration add field my_subscr to table: Books")
        if (!DatabaseHelper.isFieldExist(db, "Books", "my_subscr")) {
            val dao = databaseHelper.booksDao
            dao.executeRaw(String.format("alter table %s add column %s int default 0;", "Books", "my_subscr"))
        }
        logger.d("end migration add field my_subscr to table: Books")
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
    }
}

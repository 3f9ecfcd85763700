/*
 * Adds seven columns to the Books table for schema version 83: serial and parent ids, a parent
 * name, episode and purchase counters, a completion flag and a written date. Each column is added
 * by a raw ALTER TABLE statement sent through the books DAO. Each statement is guarded by an
 * existence check, so a database that already has that column is left unchanged. No existing data
 * is rewritten or cleaned afterwards.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration83(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion: Int
        get() = 83

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("start migration add field serial_number to table: Books")
        // SQLite rejects ADD COLUMN for a name that already exists, so this check keeps a repeated
        // run from failing; every column below uses the same guard.
        if (!DatabaseHelper.isFieldExist(db, "Books", "serial_number")) {
            val dao = databaseHelper.booksDao
            // With a default of -1, rows already in Books get -1 in the new column rather than
            // NULL.
            dao.executeRaw(String.format("alter table %s add column %s int default -1;", "Books", "serial_number"))
        }
        logger.d("end migration add field serial_number to table: Books")

        logger.d("start migration add field parent_podcast_id to table: Books")
        if (!DatabaseHelper.isFieldExist(db, "Books", "parent_podcast_id")) {
            val dao = databaseHelper.booksDao
            dao.executeRaw(String.format("alter table %s add column %s int default -1;", "Books", "parent_podcast_id"))
        }
        logger.d("end migration add field parent_podcast_id to table: Books")

        logger.d("start migration add field parent_podcast_name to table: Books")
        if (!DatabaseHelper.isFieldExist(db, "Books", "parent_podcast_name")) {
            val dao = databaseHelper.booksDao
            // No default is given, so existing rows hold NULL in parent_podcast_name until
            // something writes it.
            dao.executeRaw(String.format("alter table %s add column %s string;", "Books", "parent_podcast_name"))
        }
        logger.d("end migration add field parent_podcast_name to table: Books")

        logger.d("start migration add field podcast_episodes_cnt to table: Books")
        if (!DatabaseHelper.isFieldExist(db, "Books", "podcast_episodes_cnt")) {
            val dao = databaseHelper.booksDao
            // The counters and flags from here on default to 0, so every existing book starts with
            // podcast_episodes_cnt, podcast_complete and podcast_left_to_buy at 0.
            dao.executeRaw(String.format("alter table %s add column %s int default 0;", "Books", "podcast_episodes_cnt"))
        }
        logger.d("end migration add field podcast_episodes_cnt to table: Books")

        logger.d("start migration add field podcast_complete to table: Books")
        if (!DatabaseHelper.isFieldExist(db, "Books", "podcast_complete")) {
            val dao = databaseHelper.booksDao
            dao.executeRaw(String.format("alter table %s add column %s int default 0;", "Books", "podcast_complete"))
        }
        logger.d("end migration add field podcast_complete to table: Books")

        logger.d("start migration add field podcast_left_to_buy to table: Books")
        if (!DatabaseHelper.isFieldExist(db, "Books", "podcast_left_to_buy")) {
            val dao = databaseHelper.booksDao
            dao.executeRaw(String.format("alter table %s add column %s int default 0;", "Books", "podcast_left_to_buy"))
        }
        logger.d("end migration add field podcast_left_to_buy to table: Books")

        logger.d("start migration add field date_written to table: Books")
        if (!DatabaseHelper.isFieldExist(db, "Books", "date_written")) {
            val dao = databaseHelper.booksDao
            dao.executeRaw(String.format("alter table %s add column %s string;", "Books", "date_written"))
        }
        logger.d("end migration add field date_written to table: Books")
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        //nothing to do
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        //nothing to do
    }

}

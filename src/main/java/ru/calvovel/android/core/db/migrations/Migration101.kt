/*
 * Stamps added_date on DownloadedBookId rows as the version 101 data step; the schema and clean
 * hooks do nothing. Ids are read from DownloadedBookId, each one is looked up in Books through the
 * DAO with the filters exp_chars != 0 and type = 0, and each match gets OLD_DATE_FOR_DRAFTS
 * written by raw SQL.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.utils.extensions.mapToLongList
import ru.calvovel.android.logger.Logger

internal class Migration101(logger : Logger) : BaseMigration(logger) {

    companion object {
        /**
         * Written verbatim inside double quotes into added_date; Migration102 writes the same
         * literal for drafts.
         */
        const val OLD_DATE_FOR_DRAFTS = "2020-07-27 11:38:34"
    }

    override val migrateVersion: Int
        get() = 101

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("Update fields for downloaded text drafts. Migration 101.")
        val cursor = db.rawQuery("SELECT _id FROM DownloadedBookId", null)
        val bookIds = cursor.mapToLongList("_id")
        for (bookId in bookIds) {
            val queryBuilder = DatabaseHelper.getInstance().booksDao.queryBuilder()
            // where() starts a new condition set each time, so the conditions are chained with and()
            queryBuilder.where().ne("exp_chars", 0)
                .and().eq("type", 0)
                .and().eq("_id", bookId)
            // The entity is filled from these four columns alone, and its other fields keep their
            // defaults.
            queryBuilder.selectColumns("_id", "added", "exp_chars", "type")

            val book = queryBuilder.queryForFirst()
            // queryForFirst returns null when no Books row meets all three conditions, and that id
            // is skipped; for example, a row with exp_chars 0 is never updated.
            book?.let {
                // The WHERE clause uses the loaded entity's hubId, not the loop variable bookId.
                db.execSQL("UPDATE `DownloadedBookId` SET `added_date` = \"$OLD_DATE_FOR_DRAFTS\" WHERE _id = ${book.hubId};")
            }
        }
        logger.d("Finish updating fields for downloaded text drafts. Migration 101.")
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }
}

/*
 * Does all of its work in onSchemeUpgrade, while the other two hooks are expression bodies
 * returning Unit. Each new Books column has its own isFieldExist guard, so a column already
 * present is skipped on its own and the rest are still added.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

/**
 * This migration adds the fields 'column_written_date', 'column_next_webtoon_chapter_id',
 * 'column_webtoon_chapter_order', 'column_parent_webtoon_id' to the Books table.
 */
class Migration125(logger: Logger) : BaseMigration(logger) {
    /**
     * No rows need rewriting, because the new integer columns take their value from DEFAULT 0.
     */
    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) = Unit

    /**
     * Adds the fields column_written_date, column_next_webtoon_chapter_id, column_webtoon_chapter_order,
     * column_parent_webtoon_id to the Books table if they do not exist.
     *
     * @param db Database instance
     * @param connectionSource Database connection source
     * @param databaseHelper Instance of the DatabaseHelper
     */
    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_written_date")) {
            logger.d("add field column_written_date to Books")

            // This column is declared without a default, so it is NULL on every existing row,
            // unlike the three integer columns below, which start at 0.
            db.execSQL("alter table Books add column column_written_date string;")

            logger.d("finish adding field column_written_date to Books")
        }

        // Each block adds one column, because SQLite's ADD COLUMN accepts only one per statement,
        // and the order of the blocks is the order in which the new columns are appended to the
        // table.
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_next_webtoon_chapter_id")) {
            logger.d("add field column_next_webtoon_chapter_id to Books")

            db.execSQL("alter table Books add column " +
                    "column_next_webtoon_chapter_id int default 0;")

            logger.d("finish adding field column_next_webtoon_chapter_id to Books")
        }

        if (!DatabaseHelper.isFieldExist(db, "Books", "column_webtoon_chapter_order")) {
            logger.d("add field column_webtoon_chapter_order to Books")

            db.execSQL("alter table Books add column " +
                "column_webtoon_chapter_order int default 0;")

            logger.d("finish adding field column_webtoon_chapter_order to Books")
        }

        if (!DatabaseHelper.isFieldExist(db, "Books", "column_parent_webtoon_id")) {
            logger.d("add field column_parent_webtoon_id to Books")

            db.execSQL("alter table Books add column " +
                "column_parent_webtoon_id int default 0;")

            logger.d("finish adding field column_parent_webtoon_id to Books")
        }
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) = Unit

    /**
     * Returns the private VERSION constant, 125, through a getter rather than a stored field.
     */
    override val migrateVersion: Int
        get() = VERSION

    private companion object {
        /** Version of the migration */
        const val VERSION = 125
    }
}

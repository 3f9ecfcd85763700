/*
 * Adds four webtoon-related integer columns to Books as the version 123 step and leaves the data
 * update and cleanup hooks empty. Each column has its own isFieldExist guard, so the ALTERs run in
 * the order written and a table that already has some of them receives only the missing ones. Once
 * all four exist, a further run issues no ALTER.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration123(logger: Logger) : BaseMigration(logger) {
    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {}

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_webtoon_chapters_count")) {
            logger.d("add field column_webtoon_chapters_count to Books")

            // SQLite accepts only one column per ALTER TABLE ADD COLUMN, hence one statement per
            // field, and DEFAULT 0 means existing rows read 0 rather than NULL.
            db.execSQL("alter table Books add column " +
                "column_webtoon_chapters_count int default 0;")

            logger.d("finish adding field column_webtoon_chapters_count to Books")
        }

        if (!DatabaseHelper.isFieldExist(db, "Books", "column_is_webtoon_complete")) {
            logger.d("add field column_is_webtoon_complete to Books")

            db.execSQL("alter table Books add column " +
                "column_is_webtoon_complete int default 0;")

            logger.d("finish adding field column_is_webtoon_complete to Books")
        }

        // Both last-read columns start at 0 on every existing row, the same value used for the
        // chapter count and completion flag above.
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_webtoon_last_read_chapter_id")) {
            logger.d("add field column_webtoon_last_read_chapter_id to Books")

            db.execSQL("alter table Books add column " +
                "column_webtoon_last_read_chapter_id int default 0;")

            logger.d("finish adding field column_webtoon_last_read_chapter_id to Books")
        }

        if (!DatabaseHelper.isFieldExist(db, "Books", "column_webtoon_last_read_chapter_number")) {
            logger.d("add field column_webtoon_last_read_chapter_number to Books")

            db.execSQL("alter table Books add column " +
                "column_webtoon_last_read_chapter_number int default 0;")

            logger.d("finish adding field column_webtoon_last_read_chapter_number to Books")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {}

    override val migrateVersion: Int
        get() = 123
}

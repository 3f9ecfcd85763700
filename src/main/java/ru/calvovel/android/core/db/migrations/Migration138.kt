/*
 * Moves each podcast book's order number onto Books: the schema step adds serial_number, the data
 * step copies podcast_book.order_number into it for rows with the same _id, and the clean step
 * drops podcast_book. The copy reads podcast_book, so it has to run before that table is dropped.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration138(logger: Logger): BaseMigration(logger) {
    companion object {}

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        if (!DatabaseHelper.isFieldExist(
                db,
                "Books",
                "serial_number"
            )
        ) {
            logger.d("add field serial_number to Books")
            db.execSQL("alter table Books add column serial_number int;")
            logger.d("finish adding field serial_number to Books")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // The EXISTS filter limits the update to Books rows that have a podcast_book row with the
        // same _id, so a book with _id 7 and no match keeps its current serial_number instead of
        // being set from an empty subquery.
        db.execSQL("UPDATE Books\n" +
                "SET serial_number = (\n" +
                "    SELECT p.order_number\n" +
                "    FROM podcast_book p\n" +
                "    WHERE p._id = Books._id\n" +
                ")\n" +
                "WHERE EXISTS (\n" +
                "    SELECT 1\n" +
                "    FROM podcast_book p_exists\n" +
                "    WHERE p_exists._id = Books._id\n" +
                ")")
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        db.execSQL("DROP TABLE IF EXISTS `podcast_book`")
    }

    override val migrateVersion = 138

}

/*
 * Copies shelf data from two legacy SQLite tables into tables the Room database uses, then drops
 * the legacy tables. The target tables are created if absent. For each legacy table that exists,
 * every row is read through a cursor and written with INSERT OR REPLACE inside one transaction per
 * table, so a repeated id overwrites the earlier row. The drops come last and run whether or not
 * either legacy table existed.
 */
package ru.calvovel.android.core.db.room.shelf

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class ShelfToRoomMigration(
    logger: Logger
) : BaseRoomMigration(0, logger) {
    override val migrateVersion = 54

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        logger.d(TAG, "migration start")

        // book_shelf leaves shelf_id and title nullable, which matches the nullable reads below,
        // and IF NOT EXISTS lets this run against tables that are already present.
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS book_shelf (id INTEGER NOT NULL, shelf_id INTEGER, books_count INTEGER NOT NULL, title TEXT, PRIMARY KEY(id))")
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS book_id_to_shelf_id (id TEXT NOT NULL, book_id INTEGER NOT NULL, shelf_id INTEGER NOT NULL, PRIMARY KEY(id))")

        if (legacyDatabase.isTableExists("BookShelves")) {
            logger.d(TAG, "migration BookShelves start")
            // use closes the cursor even if an insert throws.
            legacyDatabase.rawQuery("SELECT * FROM BookShelves", null).use { cursor ->
                actualDatabase.beginTransaction()
                // Ending the transaction without setTransactionSuccessful rolls it back, so a
                // failure on any row discards every book_shelf insert from this run.
                try {
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException when the legacy
                        // table lacks the column, which aborts the copy.
                        val _id = cursor.getInt(
                            cursor.getColumnIndexOrThrow("_id")
                        )
                        // SQL NULL is kept as Kotlin null, which binds back as NULL below, whereas
                        // getInt would turn it into 0.
                        val shelf_id = cursor.getColumnIndexOrThrow("shelf_id")
                            .let { if (cursor.isNull(it)) null else cursor.getInt(it) }
                        val books_count = cursor.getInt(
                            cursor.getColumnIndexOrThrow("books_count")
                        )
                        val title = cursor.getColumnIndexOrThrow("title")
                            .let { if (cursor.isNull(it)) null else cursor.getString(it) }

                        val statement =
                            String.format(
                                "INSERT OR REPLACE INTO `%s` (`%s`,`%s`,`%s`,`%s`) VALUES(?,?,?,?);",
                                "book_shelf",
                                "id",
                                "shelf_id",
                                "books_count",
                                "title"
                            )
                        // The values are bound as arguments rather than spliced into the SQL, so a
                        // title containing quotes is stored unchanged.
                        actualDatabase.execSQL(
                            statement,
                            arrayOf<Any?>(
                                _id,
                                shelf_id,
                                books_count,
                                title,
                            )
                        )
                    }
                    actualDatabase.setTransactionSuccessful()
                } finally {
                    actualDatabase.endTransaction()
                }
            }
            logger.d(TAG, "migration BookShelves end")
        }

        if (legacyDatabase.isTableExists("BookIdToShelfId")) {
            logger.d(TAG, "migration BookIdToShelfId start")
            legacyDatabase.rawQuery("SELECT * FROM BookIdToShelfId", null).use { cursor ->
                actualDatabase.beginTransaction()
                try {
                    while (cursor.moveToNext()) {

                        // The id is read as text because the target id column is TEXT.
                        val id = cursor.getColumnIndexOrThrow("_id")
                            .let { if (cursor.isNull(it)) null else cursor.getString(it) }
                        val shelfId = cursor.getColumnIndexOrThrow("shelf_id")
                            .let { if (cursor.isNull(it)) null else cursor.getInt(it) }
                        val bookId = cursor.getColumnIndexOrThrow("book_id")
                            .let { if (cursor.isNull(it)) null else cursor.getInt(it) }

                        // The target columns are all NOT NULL, so a legacy row with any null among
                        // the three is skipped rather than failing the whole transaction.
                        if (id == null || shelfId == null || bookId == null) {
                            continue
                        }

                        actualDatabase.execSQL(
                            String.format(
                                "INSERT OR REPLACE INTO `%s` (`%s`,`%s`,`%s`) VALUES(?,?,?);",
                                "book_id_to_shelf_id",
                                "id",
                                "shelf_id",
                                "book_id"
                            ),
                            arrayOf<String>(
                                id,
                                shelfId.toString(),
                                bookId.toString(),
                            )
                        )
                    }
                    actualDatabase.setTransactionSuccessful()
                } finally {
                    actualDatabase.endTransaction()
                }
            }
            logger.d(TAG, "migration BookIdToShelfId end")
        }

        // If either copy threw, the exception has already left this method, so the legacy tables
        // survive for another attempt.
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `BookShelves`")
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `BookIdToShelfId`")

        logger.d(TAG, "migration end")
    }

    override val invokesOnCreatingRoomDatabase: Boolean = true

    /**
     * The legacy message is kept, with the SQLite exception's message added on a new line.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "$MIGRATION_ERROR_MESSAGE\nMessage: ${e.message}"

    companion object {
        /**
         * Log tag for every message this migration writes.
         */
        val TAG: String = ShelfToRoomMigration::class.java.simpleName
        @Deprecated("")
        const val MIGRATION_ERROR_MESSAGE = "Error while ShelvesToRoom migration."
    }
}

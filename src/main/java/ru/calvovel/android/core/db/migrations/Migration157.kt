/*
 * Deletes each Books row whose type is 27 in the data-update step. It first removes the rows that
 * point at those books from BookToAuthor, CacheIdToBookId and BookSortDescriptors.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration157(logger: Logger) : BaseMigration(logger) {
    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        logger.d("remove paper books related records from tables")
        // The dependent tables are cleared before Books because each subquery finds its ids in
        // Books. Deleting Books first would leave those rows behind with nothing left to match.
        db.execSQL(
            """
            DELETE FROM BookToAuthor
            WHERE book_id IN (SELECT _id
FROM Books
WHERE type = 27)
            """.trimIndent()
        )
        db.execSQL(
            """
            DELETE FROM CacheIdToBookId
            WHERE book_id IN (SELECT _id
FROM Books
WHERE type = 27)
            """.trimIndent()
        )
        // BookSortDescriptors is matched on its own _id column rather than on a book_id column.
        db.execSQL(
            """
            DELETE FROM BookSortDescriptors
            WHERE _id IN (SELECT _id
FROM Books
WHERE type = 27)
            """.trimIndent()
        )
        db.execSQL("DELETE FROM Books\nWHERE type = 27")
        logger.d("finish removing paper books related records from tables")
    }

    override val migrateVersion: Int
        get() = 157

    companion object
}

/*
 * Removes the file_pending and epub_pending columns from Books in the cleanup step of version 124,
 * while the schema and data update hooks only return Unit. The column names come from the
 * companion constants. The removal is handed to databaseHelper.dropColumn together with the Book
 * class, the table name and the list of columns to drop.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.logger.Logger

class Migration124(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) = Unit

    @Throws(SQLException::class)
    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        val deletedFields = listOf(COLUMN_FILE_PENDING, COLUMN_EPUB_PENDING)
        logger.d("Start remove fields $deletedFields")
        databaseHelper
            .dropColumn(db, connectionSource, Book::class.java, "Books", deletedFields)
        logger.d("End remove fields $deletedFields")
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) = Unit

    override val migrateVersion: Int
        get() = 124

    companion object {
        const val COLUMN_FILE_PENDING = "file_pending"
        const val COLUMN_EPUB_PENDING = "epub_pending"
    }
}

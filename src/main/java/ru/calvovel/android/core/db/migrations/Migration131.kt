/*
 * For version 131, the data-clean hook removes the last_listen column from the Books table by
 * delegating to DatabaseHelper.dropColumn. It passes the Book entity class, the table name and a
 * one-element list of column names. The schema-upgrade and data-update hooks do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.logger.Logger

class Migration131(logger: Logger) : BaseMigration(logger) {
    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        /* do nothing */
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        logger.d("start remove last listen position in Book")
        // Column names are passed as a list, so this one call takes every column to remove.
        databaseHelper.dropColumn(db, connectionSource, Book::class.java, "Books", listOf(
            COLUMN_LAST_LISTEN
        ))
        logger.d("End remove last listen position in Book")
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) = Unit

    override val migrateVersion: Int
        get() = VERSION

    companion object {
        /**
         * Unlike the constants in the neighbouring migrations, these are not private, so other
         * code can read them.
         */
        @Deprecated("")
       const val COLUMN_LAST_LISTEN = "last_listen"
        @Deprecated("")
       const val VERSION = 131
    }
}

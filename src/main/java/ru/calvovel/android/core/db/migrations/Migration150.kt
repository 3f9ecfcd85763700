/*
 * Makes no schema change of its own as step 150. Instead, onDataUpdate removes custom books and
 * their linked rows, and onDataClean drops the user_local_book table. Each delete picks the custom
 * books by is_custom_book = 1 in Books.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration150(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion = VERSION

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // nothing to do
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // The two child-table deletes come before the Books delete because their subqueries read
        // Books. If Books were cleared first, the subqueries would match no rows and the links
        // would be left behind.
        db.execSQL("DELETE FROM `BookToAuthor` WHERE `book_id` IN (SELECT `_id` FROM `Books` WHERE `is_custom_book` = 1)")
        db.execSQL("DELETE FROM `BookSortDescriptors` WHERE `_id` IN (SELECT `_id` FROM `Books` WHERE `is_custom_book` = 1)")
        db.execSQL("DELETE FROM `Books` WHERE `is_custom_book` = 1")
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // IF EXISTS turns the drop into a no-op when the table is already gone.
        db.execSQL("DROP TABLE IF EXISTS $LEGACY_USER_LOCAL_BOOK_TABLE")
    }

    companion object {
        @Deprecated("Must be unique number within all db versions")
        const val VERSION = 150

        @Deprecated("Used only in this migration")
        const val LEGACY_USER_LOCAL_BOOK_TABLE = "user_local_book"
    }
}

/*
 * Drops the matched_arts column from Books in the data-clean step through
 * DatabaseHelper.dropColumn, passing the Book class along with the table name. The scheme-upgrade
 * and data-update steps are empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.logger.Logger

internal class Migration158(logger: Logger) : BaseMigration(logger) {

    /**
     * Reads the companion's VERSION, 158, so the number is written once.
     */
    override val migrateVersion: Int get() = VERSION

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    @Throws(SQLException::class)
    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Runs only while the column is still present, so a database that never had it, or has
        // already lost it, is left untouched.
        if (DatabaseHelper.isFieldExist(db, "Books", COLUMN_MATCHED_ART)) {
            logger.d("start removing field $COLUMN_MATCHED_ART from Books")
            databaseHelper.dropColumn(
                db,
                connectionSource,
                Book::class.java,
                "Books",
                listOf(COLUMN_MATCHED_ART)
            )
            logger.d("finish removing field $COLUMN_MATCHED_ART from Books")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    companion object {
        const val VERSION = 158
        private const val COLUMN_MATCHED_ART = "matched_arts"
    }
}

/*
 * Adds column_serial_last_read_chapter_number to the local_book table, not to Books, during the
 * scheme upgrade, and the other steps are empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration159(logger: Logger) : BaseMigration(logger) {
    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // The isFieldExist guard means a second run does not issue a duplicate ALTER TABLE.
        if (!DatabaseHelper.isFieldExist(db, "local_book", "column_serial_last_read_chapter_number")) {
            logger.d("add field column_serial_last_read_chapter_number to local_book")
            // The int type gives the column integer affinity in SQLite, and with no default,
            // existing local_book rows start as NULL.
            db.execSQL("alter table local_book add column column_serial_last_read_chapter_number int")
            logger.d("finish adding field column_serial_last_read_chapter_number to local_book")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = 159

    companion object
}

/*
 * Adds three columns to Books in the schema phase, each only when it is missing: two are declared
 * boolean and one INTEGER. The clean and data phases do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration118(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion: Int = 118

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // The checks are independent, so a Books table that already has this column still gets the
        // second and third ones.
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_is_draft_full_free")) {
            logger.d("add field column_is_draft_full_free to Books")
            // The statement runs through db.execSQL, not a dao, so a failure comes as
            // android.database.SQLException and passes through baseOnSchemeUpgrade without being
            // logged or wrapped.
            db.execSQL("alter table Books add column column_is_draft_full_free boolean;")
            logger.d("finish adding field column_is_draft_full_free to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_is_auto_speech_gift")) {
            logger.d("add field column_is_auto_speech_gift to Books")
            db.execSQL("alter table Books add column column_is_auto_speech_gift boolean;")
            logger.d("finish adding field column_is_auto_speech_gift to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_expected_pages_or_seconds")) {
            logger.d("add field column_expected_pages_or_seconds to Books")
            db.execSQL("alter table Books add column column_expected_pages_or_seconds INTEGER;")
            logger.d("finish adding field column_expected_pages_or_seconds to Books")
        }
    }
}

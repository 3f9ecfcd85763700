/*
 * For version 129, adds a non-null is_loyalty_user column to Users with a default of 0, but only
 * when isFieldExist shows it is missing. The other two hooks do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration129(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        if (!DatabaseHelper.isFieldExist(db, "Users", "is_loyalty_user")) {
            logger.d("add field is_loyalty_user to Users")
            // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so the
            // default 0 is what lets existing rows satisfy the constraint.
            db.execSQL("alter table Users add column is_loyalty_user bit default 0 not null;")
            logger.d("finish adding field is_loyalty_user to Users")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = 129
}

/*
 * Adds a phone confirmation flag and a phone country code column to the Users table as the version
 * 121 step, while the data update and cleanup hooks do nothing. Each ALTER runs only when
 * isFieldExist finds its column absent, so the two checks are independent and a partly migrated
 * table still receives whichever column is missing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration121(logger: Logger) : BaseMigration(logger) {
    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {}

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        if (!DatabaseHelper.isFieldExist(db, "Users", "is_phone_confirmed")) {
            logger.d("add field is_phone_confirmed to Users")

            // The default of 0 fills every existing Users row, so old rows read 0 here instead of
            // NULL.
            db.execSQL("alter table Users add column is_phone_confirmed int default 0;")

            logger.d("finish adding field is_phone_confirmed to Users")
        }

        if (!DatabaseHelper.isFieldExist(db, "Users", "phone_country_code")) {
            logger.d("add field phone_country_code to Users")

            // No default is declared, so existing rows get NULL for the country code.
            db.execSQL("alter table Users add column phone_country_code string;")

            logger.d("finish adding field phone_country_code to Users")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {}

    override val migrateVersion: Int
        get() = 121
}

/*
 * For version 127, adds two integer columns to the Users table: marketing_consent_status and
 * is_email_confirmed. Each has its own DatabaseHelper.isFieldExist check, so a column that is
 * already present is skipped while the other can still be added. The data-clean and data-update
 * hooks do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration127(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        if (!DatabaseHelper.isFieldExist(db, "Users", "marketing_consent_status")) {
            logger.d("add field marketing_consent_status to Users")
            // Existing rows receive -1 here, which differs from the 0 default used for
            // is_email_confirmed below.
            db.execSQL("alter table Users add column marketing_consent_status int default -1;")
            logger.d("finish adding field marketing_consent_status to Users")
        }
        if (!DatabaseHelper.isFieldExist(db, "Users", "is_email_confirmed")) {
            logger.d("add field is_email_confirmed to Users")
            // Default 0 gives every existing user 0 in this column after the upgrade.
            db.execSQL("alter table Users add column is_email_confirmed int default 0;")
            logger.d("finish adding field is_email_confirmed to Users")
        }
    }

    override val migrateVersion: Int
        get() = 127

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit
}

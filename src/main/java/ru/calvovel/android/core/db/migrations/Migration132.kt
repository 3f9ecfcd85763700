/*
 * For version 132, adds yandex_user_name and yandex_user_id to the Users table, each only when
 * isFieldExist reports it absent. This lets the step be rerun and completes a partly applied
 * state. The data-clean and data-update hooks do nothing, and the companion object is empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration132(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        if (!DatabaseHelper.isFieldExist(db, "Users", "yandex_user_name")) {
            logger.d("add field yandex_user_name to Users")
            // Under SQLite's type-affinity rules, the declared type string maps to NUMERIC
            // affinity, so text that looks like a number, such as an all-digit id, is stored as a
            // number.
            db.execSQL("alter table Users add column yandex_user_name string;")
            logger.d("finish adding field yandex_user_name to Users")
        }

        if (!DatabaseHelper.isFieldExist(db, "Users", "yandex_user_id")) {
            logger.d("add field yandex_user_id to Users")
            db.execSQL("alter table Users add column yandex_user_id string;")
            logger.d("finish adding field yandex_user_id to Users")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = 132

    companion object
}

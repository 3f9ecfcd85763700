/*
 * Fills NULL values in Users columns with fixed defaults as step 145. Two companion helpers each
 * issue one UPDATE per column, and a final UPDATE covers real_money. Only rows whose value IS NULL
 * are touched, so stored values stay as they are and a second run changes nothing. No column is
 * added or checked for existence here.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration145(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion = VERSION

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        setDefaultStringValue(db, "login")
        setDefaultStringValue(db, "password")
        setDefaultStringValue(db, "currency")
        setDefaultStringValue(db, "country")
        setDefaultIntValue(db, 0, "is_phone_confirmed")
        setDefaultIntValue(db, 0, "is_email_confirmed")
        setDefaultIntValue(db, 0, "is_temporary_account")
        // marketing_consent_status is the only int column filled with -1 rather than 0.
        setDefaultIntValue(db, -1, "marketing_consent_status")
        setDefaultIntValue(db, 0, "i_follow_cnt")
        setDefaultIntValue(db, 0, "reviews_cnt")
        setDefaultIntValue(db, 0, "is_loyalty_user")
        setDefaultIntValue(db, 0, "is_wink_subscriber")
        db.execSQL("UPDATE Users SET real_money = 0.0 WHERE real_money IS NULL;")
    }

    companion object {
        /**
         * Splices columnName and defaultValue straight into the SQL text, so columnName must be a
         * real Users column. For reviews_cnt and 0 it runs UPDATE Users SET reviews_cnt = 0 WHERE
         * reviews_cnt IS NULL;, and a missing column makes execSQL throw.
         */
        fun setDefaultIntValue(database: SQLiteDatabase, defaultValue: Int, columnName: String) {
            database.execSQL(
                StringBuilder()
                    .append("UPDATE Users SET ").append(columnName).append(" = ").append(defaultValue).append(" WHERE ")
                    .append(columnName).append(" IS NULL;")
                    .toString()
            )
        }

        /**
         * Same pattern with an empty quoted string as the fill value, so NULL logins, passwords,
         * currencies and countries become ''.
         */
        fun setDefaultStringValue(database: SQLiteDatabase, columnName: String) {
            database.execSQL("UPDATE Users SET $columnName = '' WHERE $columnName IS NULL;")
        }

        const val VERSION = 145
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // do nothing
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // do nothing
    }
}

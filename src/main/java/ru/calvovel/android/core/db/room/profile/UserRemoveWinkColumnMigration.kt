/*
 * Removes the is_wink column from the user table by rebuilding it. A table with the same columns
 * minus is_wink is created under a temporary name, all rows are copied into it through the listed
 * columns, the old table is dropped, and the new one takes the name user. When is_wink is already
 * absent the step does nothing, so running it again leaves the table unchanged. USER_COLUMNS and
 * CREATE_NEW_USER_TABLE_SQL must name the same columns, because the copy reads and writes exactly
 * the listed names.
 */
package ru.calvovel.android.core.db.room.profile

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class UserRemoveWinkColumnMigration(logger: Logger) :
    BaseRoomMigration(logger = logger) {

    override val migrateVersion = 76
    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        val isTableContainsWinkColumn =
            DatabaseHelper.isFieldExist(actualDatabase, "user", WINK_COLUMN_NAME)

        // Returning early also skips the copy, whose SELECT would fail if any listed column were
        // missing from user.
        if (!isTableContainsWinkColumn) return
        // Rebuild the user table without the is_wink column
        actualDatabase.execSQL(CREATE_NEW_USER_TABLE_SQL)
        // For example, the first three names join as "_id, login, description". The same string
        // serves as both the target list and the source list, so each value lands in the column of
        // the same name.
        val columns = USER_COLUMNS.joinToString(separator = ", ")
        // A column that exists in user but is not in USER_COLUMNS is not copied, so its values are
        // lost together with is_wink.
        actualDatabase.execSQL("INSERT INTO $TEMP_TABLE_NAME ($columns) SELECT $columns FROM user")
        // The old table has to be dropped before the rename, because the name user cannot be taken
        // while that table still exists.
        actualDatabase.execSQL("DROP TABLE user")
        actualDatabase.execSQL("ALTER TABLE $TEMP_TABLE_NAME RENAME TO user")
    }

    companion object {
        private const val WINK_COLUMN_NAME = "is_wink"
        private const val TEMP_TABLE_NAME = "user_temp"
        private const val ERROR_MSG = "Error while migration for table user with delete is_wink column"

        /**
         * Matches the columns of CREATE_NEW_USER_TABLE_SQL one for one and leaves out is_wink.
         * Order only matters in that both sides of the INSERT use this same list.
         */
        private val USER_COLUMNS = listOf("_id",
            "login",
            "description",
            "first_name",
            "last_name",
            "nickname",
            "email",
            "phone",
            "email_confirmed",
            "phone_confirmed",
            "phone_country_code",
            "real_balance",
            "is_temporary_account",
            "biblio_type",
            "vk_user_name",
            "vk_user_id",
            "yandex_user_name",
            "yandex_user_id",
            "mail_user_name",
            "mail_user_id",
            "gp_user_name",
            "gp_user_id",
            "sber_user_name",
            "sber_user_id",
            "ok_user_name",
            "ok_user_id",
            "is_megafon",
            "privacy",
            "i_follow_count",
            "my_followers_cnt",
            "avatar_url",
            "currency",
            "country",
            "reviews_count",
            "hub_ab_test",
            "birth_date",
            "marketing_consent_status",
            "is_loyalty",
            "is_active",
            "trial_off",
            "is_tester",
            "purchased_count")

        /**
         * Keeps _id as the primary key and login as NOT NULL, so a row in user with a duplicate
         * _id or a null login makes the INSERT fail.
         */
        private const val CREATE_NEW_USER_TABLE_SQL = "CREATE TABLE IF NOT EXISTS $TEMP_TABLE_NAME " +
                "(_id INTEGER NOT NULL, " +
                "login TEXT NOT NULL, " +
                "description TEXT, " +
                "first_name TEXT, " +
                "last_name TEXT, " +
                "nickname TEXT, " +
                "email TEXT, " +
                "phone TEXT, " +
                "email_confirmed INTEGER NOT NULL DEFAULT 0, " +
                "phone_confirmed INTEGER NOT NULL DEFAULT 0, " +
                "phone_country_code TEXT, " +
                "real_balance REAL NOT NULL DEFAULT 0.0, " +
                "is_temporary_account INTEGER NOT NULL DEFAULT 0, " +
                "biblio_type INT NOT NULL DEFAULT 0, " +
                "vk_user_name TEXT, " +
                "vk_user_id TEXT, " +
                "yandex_user_name TEXT, " +
                "yandex_user_id TEXT, " +
                "mail_user_name TEXT, " +
                "mail_user_id TEXT, " +
                "gp_user_name TEXT, " +
                "gp_user_id TEXT, " +
                "sber_user_name TEXT, " +
                "sber_user_id TEXT, " +
                "ok_user_name TEXT, " +
                "ok_user_id TEXT, " +
                "is_megafon INTEGER NOT NULL DEFAULT 0, " +
                "privacy TEXT, " +
                "i_follow_count INTEGER NOT NULL DEFAULT 0, " +
                "my_followers_cnt INTEGER NOT NULL DEFAULT 0, " +
                "avatar_url TEXT, " +
                "currency TEXT, " +
                "country TEXT, " +
                "reviews_count INTEGER NOT NULL DEFAULT 0, " +
                "hub_ab_test TEXT, " +
                "birth_date TEXT, " +
                "marketing_consent_status INTEGER NOT NULL DEFAULT -1, " +
                "is_loyalty INTEGER NOT NULL DEFAULT 0, " +
                "is_active INTEGER NOT NULL DEFAULT 0, " +
                "trial_off INTEGER NOT NULL DEFAULT 1, " +
                "is_tester INTEGER NOT NULL DEFAULT 0, " +
                "purchased_count INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(_id))"
    }

    /**
     * Combines the fixed ERROR_MSG with the message of the SQLite failure.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
      "$ERROR_MSG ${e.message}"

}

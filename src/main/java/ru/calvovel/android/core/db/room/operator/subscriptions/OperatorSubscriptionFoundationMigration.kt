/*
 * Rebuilds `operator_subscriptions` under new column names as step 14, with the copy-and-rename
 * pattern. A temp table is created with the new schema, and every row is copied into it with a
 * positional column mapping. The old table is then dropped and the temp table renamed to the old
 * name, so the four statements must run in this order. The source table must exist and hold every
 * selected column, or the INSERT or DROP raises an `SQLiteException`, which
 * `migrationErrorMessage` turns into text.
 */
package ru.calvovel.android.core.db.room.operator.subscriptions

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class OperatorSubscriptionFoundationMigration(logger: Logger) : BaseRoomMigration(
    invokesOnCreatingRoomDatabase = false,
    logger = logger,
) {

    override val migrateVersion = 14

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The new table keeps `id` as primary key, and `subscr_partner`, `status` and `valid_till`
        // as NOT NULL. The added style and logo columns default to NULL.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS `operator_subscription_temp` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`host` TEXT, `subscr_partner` TEXT NOT NULL, " +
                    "`status` INTEGER NOT NULL, `type` TEXT, " +
                    "`valid_till` INTEGER NOT NULL, " +
                    "`name` TEXT DEFAULT NULL, " +
                    "`name_ru` TEXT DEFAULT NULL, " +
                    "`short_name` TEXT DEFAULT NULL, " +
                    "`short_name_ru` TEXT DEFAULT NULL, " +
                    "`primary_color` TEXT DEFAULT NULL, " +
                    "`primary_color_dark` TEXT DEFAULT NULL, " +
                    "`primary_color_text` TEXT DEFAULT NULL, " +
                    "`primary_color_text_dark` TEXT DEFAULT NULL, " +
                    "`secondary_color` TEXT DEFAULT NULL, " +
                    "`secondary_color_dark` TEXT DEFAULT NULL, " +
                    "`secondary_color_text` TEXT DEFAULT NULL, " +
                    "`secondary_color_text_dark` TEXT DEFAULT NULL, " +
                    "`url_logo_mini` TEXT DEFAULT NULL, " +
                    "`url_logo_mini_dark` TEXT DEFAULT NULL, " +
                    "`url_logo` TEXT DEFAULT NULL, " +
                    "`url_logo_dark` TEXT DEFAULT NULL, " +
                    "PRIMARY KEY(`id`))",
        )

        // Columns pair up by position, e.g. `display_name_global` fills `name` and
        // `subscr_slider_col` fills `primary_color`. `read_button_col`, `read_button_text_col`,
        // `logo_search_url` and `logo_read_url` each fill both a light and a dark column. Adding a
        // column therefore needs the same position in both lists. A source row with NULL
        // `subscr_partner` or `valid_till` breaks a NOT NULL constraint.
        actualDatabase.execSQL(
            "INSERT INTO operator_subscription_temp (" +
                "id, " +
                "host, " +
                "subscr_partner, " +
                "status, " +
                "type, " +
                "valid_till, " +
                "name, " +
                "name_ru, " +
                "short_name, " +
                "short_name_ru, " +
                "primary_color, " +
                "primary_color_dark, " +
                "primary_color_text, " +
                "primary_color_text_dark, " +
                "secondary_color, " +
                "secondary_color_dark, " +
                "secondary_color_text, " +
                "secondary_color_text_dark, " +
                "url_logo_mini, " +
                "url_logo_mini_dark, " +
                "url_logo, " +
                "url_logo_dark " +
                ") " +
                "SELECT " +
                "id, " +
                "host, " +
                "subscr_partner, " +
                "status, " +
                "type, " +
                "valid_till, " +
                "display_name_global, " +
                "display_name_ru, " +
                "toggle_name_global, " +
                "toggle_name_ru, " +
                "subscr_slider_col, " +
                "subscr_slider_col_night, " +
                "default_button_text_col, " +
                "default_button_text_col_night, " +
                "read_button_col, " +
                "read_button_col, " +
                "read_button_text_col, " +
                "read_button_text_col, " +
                "logo_search_url, " +
                "logo_search_url, " +
                "logo_read_url, " +
                "logo_read_url " +
                "FROM operator_subscriptions",
        )

        // There is no IF EXISTS here, so a missing source table raises an error instead of being
        // skipped.
        actualDatabase.execSQL("DROP TABLE operator_subscriptions")

        // After the rename, later code finds `operator_subscriptions` under its old name but with
        // the new columns, and the temp name no longer exists.
        actualDatabase.execSQL("ALTER TABLE operator_subscription_temp RENAME to operator_subscriptions")
    }

    override fun migrationErrorMessage(e: SQLiteException) =
        "Error migration operator subscription foundation (Room).\nMessage: ${e.message}"
}

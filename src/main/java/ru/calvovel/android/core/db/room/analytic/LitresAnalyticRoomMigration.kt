/*
 * Creates the Room analytics table and, when the ORMLite database still has the old events table,
 * copies each legacy row into it and then empties the old table. A companion helper walks the
 * cursor and builds one ContentValues per row. It hands each row to a callback that inserts it
 * with conflict replacement. The schema created here still has country, region and city, which the
 * version 21 migration drops later.
 */
package ru.calvovel.android.core.db.room.analytic

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Migration analytics events from ormlite to room
 */
class LitresAnalyticRoomMigration(logger: Logger) : BaseRoomMigration(
    invokesOnCreatingRoomDatabase = false,
    logger = logger
) {

    private companion object {
        /**
         * Text columns are copied as strings with NULLs preserved, and the legacy _id becomes id.
         * The numeric columns are read with typed getters.
         */
        private fun copyLegacyRows(cursor: Cursor, onRow: (ContentValues) -> Unit) {
            val fields = listOf(
                "event_date",
                "event_type",
                "params_json",
                "sid",
                "device_id",
                "host",
                "reg_date",
                "belverex_status",
                "app_version",
                "device_model",
                "os_version",
                "country",
                "region",
                "city",
                "ab_config_json",
                "platform",
                "error_desc"
            )
            // A single ContentValues is reused for every row and cleared after the callback, so
            // onRow must be finished with it before it returns.
            val values = ContentValues()
            while (cursor.moveToNext()) {
                fields.forEach { field ->
                    val columnIndex = cursor.getColumnIndexOrThrow(field)
                    values.put(field, if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex))
                }
                values.put("id", cursor.getString(cursor.getColumnIndexOrThrow("_id")))
                values.put("sending_attempt", cursor.getInt(cursor.getColumnIndexOrThrow("sending_attempt")))
                // A NULL autoreg stays null instead of being read by getShort as 0.
                val autoregIndex = cursor.getColumnIndexOrThrow("autoreg")
                values.put("autoreg", if (cursor.isNull(autoregIndex)) null else cursor.getShort(autoregIndex))
                values.put("user_id", cursor.getLong(cursor.getColumnIndexOrThrow("user_id")))
                onRow(values)
                values.clear()
            }
        }
    }

    override val migrateVersion: Int = 2

    override val invokesOnCreatingRoomDatabase: Boolean = true

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes this step harmless when the table already exists. This first schema
        // has no subscription_status column and none of the later ab columns.
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS `litres_analytic` (`id` TEXT NOT NULL, `event_date` TEXT NOT NULL, `event_type` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `params_json` TEXT NOT NULL, `sid` TEXT NOT NULL, `device_id` TEXT, `host` TEXT NOT NULL, `reg_date` TEXT, `autoreg` INTEGER, `belverex_status` TEXT NOT NULL, `app_version` TEXT, `device_model` TEXT NOT NULL, `os_version` TEXT, `country` TEXT, `region` TEXT, `city` TEXT, `ab_config_json` TEXT NOT NULL, `platform` TEXT NOT NULL, `sending_attempt` INTEGER NOT NULL, `error_desc` TEXT, PRIMARY KEY(`id`))")

        // Without the legacy table, only the empty Room table is created.
        if (legacyDatabase.isTableExists(OLD_LITRES_ANALYTIC_TABLE_NAME)) {
            val cursor = legacyDatabase.rawQuery("SELECT * FROM $OLD_LITRES_ANALYTIC_TABLE_NAME", null)
            // use closes the cursor even if an insert throws partway through the copy.
            cursor.use {
                // CONFLICT_REPLACE means that when a legacy id repeats, the row copied last is the
                // one kept.
                copyLegacyRows(it) { values ->
                    actualDatabase.insert(
                        LITRES_ANALYTIC_TABLE_NAME,
                        SQLiteDatabase.CONFLICT_REPLACE,
                        values
                    )
                }
            }
            // delete with a null where clause removes all rows but keeps the legacy table itself.
            legacyDatabase.delete(OLD_LITRES_ANALYTIC_TABLE_NAME, null, null)
        }
    }

    override fun migrationErrorMessage(e: SQLiteException) =
        "Error while migration LitRes Analytic from ORMLite to Room.\nMessage: $e"
    }

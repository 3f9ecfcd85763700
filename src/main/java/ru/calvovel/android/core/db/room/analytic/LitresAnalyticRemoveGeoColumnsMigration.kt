/*
 * Rebuilds the litres_analytic table without its country, region and city columns. It creates a
 * temp table with the kept columns, copies the rows into it, drops the original and renames the
 * temp table in its place. These four statements run in that order on actualDatabase, and
 * legacyDatabase is never touched. If the copy ran after the drop, every row would be lost.
 */
package ru.calvovel.android.core.db.room.analytic

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Remove geo columns from litres_analytic table
 */
class LitresAnalyticRemoveGeoColumnsMigration(logger: Logger) : BaseRoomMigration(
    invokesOnCreatingRoomDatabase = false,
    logger = logger
) {
    override val migrateVersion: Int = 21

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets a temp table left from an earlier run be reused instead of failing
        // this statement.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS `litres_analytic_temp` (`id` TEXT NOT NULL " +
                    "PRIMARY KEY, `vq_ab_mobile_variants` TEXT DEFAULT NULL, `vq_ab_uid` TEXT " +
                    "DEFAULT NULL, `event_date` TEXT NOT NULL, `event_type` TEXT NOT NULL, " +
                    "`user_id` INTEGER NOT NULL, `params_json` TEXT NOT NULL, `sid` TEXT NOT NULL, " +
                    "`device_id` TEXT, `host` TEXT NOT NULL, `reg_date` TEXT, `autoreg` INTEGER, " +
                    "`belverex_status` TEXT NOT NULL, `subscription_status` TEXT NOT NULL, " +
                    "`app_version` TEXT, `device_model` TEXT NOT NULL, `os_version` TEXT, " +
                    "`ab_config_json` TEXT NOT NULL, `platform` TEXT NOT NULL, `sending_attempt` " +
                    "INTEGER NOT NULL, `error_desc` TEXT)"
        )

        // The INSERT names no target columns, so values go in by position. The SELECT list must
        // follow the temp table's column order exactly, including vq_ab_mobile_variants and
        // vq_ab_uid in second and third place.
        actualDatabase.execSQL(
            "INSERT INTO litres_analytic_temp SELECT id, vq_ab_mobile_variants, vq_ab_uid, " +
                    "event_date, event_type, user_id, params_json, sid, device_id, " +
                    "host, reg_date, " +
                    "autoreg, belverex_status, subscription_status, app_version, device_model, " +
                    "os_version, ab_config_json, platform, sending_attempt, " +
                    "error_desc FROM litres_analytic"
        )

        // The original is dropped only after the copy, so its rows survive in the temp table. The
        // rename then restores the table name the DAO queries.
        actualDatabase.execSQL("DROP TABLE litres_analytic")
        actualDatabase.execSQL("ALTER TABLE litres_analytic_temp RENAME to litres_analytic")
    }

    /**
     * The message names the removed columns and appends the exception's string form after a
     * Message label.
     */
    override fun migrationErrorMessage(e: SQLiteException) =
        buildString {
            append("Error while migration LitRes Analytic [country, region, city] from")
            append(" litres_analytic table (Room).\n")
            append("Message: ")
            append(e)
        }
}

package ru.calvovel.android.core.db.room.operator.subscriptions

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.core.models.subscription.OldSubscriptionTeleConstants
import ru.calvovel.android.logger.Logger

/**
 * Creates operator_subscriptions in Room (the columns it had before the brand columns of
 * OperatorSubscriptionMigration) and copies the operator subscriptions of the legacy
 * subscription_tele table into it; host and type are unknown there and stay null.
 */
internal class OperatorSubscriptionsRoomMigration(
    logger: Logger,
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 5

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS `operator_subscriptions` (`id` INTEGER NOT NULL, `host` TEXT, " +
                "`subscr_partner` TEXT NOT NULL, `status` INTEGER NOT NULL, `type` TEXT, " +
                "`valid_till` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        with(OldSubscriptionTeleConstants) {
            if (!legacyDatabase.isTableExists(OLD_SUBSCRIPTION_TELE_TABLE_NAME)) return
            legacyDatabase.rawQuery(
                "SELECT $OLD_COLUMN_SUBSCRIPTION_TELE_ID, $OLD_COLUMN_SUBSCRIPTION_TELE_NAME, " +
                    "$OLD_COLUMN_SUBSCRIPTION_TELE_STATUS, $OLD_COLUMN_SUBSCRIPTION_TELE_VALID_TILL " +
                    "FROM $OLD_SUBSCRIPTION_TELE_TABLE_NAME",
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    actualDatabase.execSQL(
                        "INSERT OR REPLACE INTO `operator_subscriptions` (`id`, `subscr_partner`, `status`, `valid_till`) VALUES (?, ?, ?, ?)",
                        arrayOf(cursor.getLong(0), cursor.getString(1) ?: "", cursor.getInt(2), cursor.getLong(3))
                    )
                }
            }
        }
    }

    override fun migrationErrorMessage(e: SQLiteException) =
        "Error while moving operator subscriptions to Room.\nMessage: ${e.message}"
}

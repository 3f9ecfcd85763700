/*
 * Migration step at version 32 that creates the book-to-operator-subscription table in the Room
 * database without reading the legacy database.
 */
package ru.calvovel.android.core.db.room.bookidtooperatorsubid

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class BookToOperatorSubscriptionMigration(logger: Logger) : BaseRoomMigration(
    legacyDatabaseAccessFlags = 0, logger = logger
) {

    override val migrateVersion: Int = 32

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a rerun harmless. The two-column primary key makes each book and
        // subscription pair unique, and the DAO's REPLACE inserts rely on that.
        val createTableSql = "CREATE TABLE IF NOT EXISTS book_to_operator_sub_table(`book_id` INTEGER NOT NULL, `operator_sub_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`,`operator_sub_id`))"
        actualDatabase.execSQL(createTableSql)
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        // The SQLite message is appended after the fixed prefix, whose text ends with "Message:".
        return "$MIGRATION_ERROR_MESSAGE ${e.message}"
    }

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while creating book_to_operator_sub_table database.\nMessage:"
    }

}

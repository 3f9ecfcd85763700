/*
 * Adds the viewed_popup table, keyed by popup name, as migration version 49 on the Room database.
 * The legacy database is not read.
 */
package ru.calvovel.android.core.db.room.settings

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class ViewedPopupsMigration(logger: Logger): BaseRoomMigration(logger = logger)  {

    override val migrateVersion = 49

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase)
    {
        // Making name the primary key lets the DAO's REPLACE insert overwrite a repeated name
        // instead of storing it twice. IF NOT EXISTS keeps a rerun from failing.
        val insertSql = "CREATE TABLE IF NOT EXISTS `viewed_popup` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))"
        actualDatabase.execSQL(insertSql)
    }

    /**
     * This message leaves out the SQLite error text.
     */
    override fun migrationErrorMessage(e: SQLiteException): String = "Error on create table viewed_popup"

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    companion object
}

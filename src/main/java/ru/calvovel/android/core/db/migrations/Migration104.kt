/*
 * Drops four faq tables one after another in the version 104 clean step; the schema and data hooks
 * do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

internal class Migration104(logger : Logger) : BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 104

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // remove old data
        listOf("faq_categories", "faq_sections", "faq_articles", "faq_suggested_articles").forEach {
            logger.d("Delete old table for Zendesk $it")
            // IF EXISTS turns each drop into a no-op for a table that is already gone. A database
            // that never had one of these tables, or a repeated run, raises no error, and the loop
            // goes on to the remaining names.
            db.execSQL("DROP TABLE IF EXISTS `$it`")
            logger.d("Finish deleting old table for Zendesk $it")
        }
    }
}

/*
 * Empties the News table in the version 103 clean step; the schema and data hooks do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

internal class Migration103(logger : Logger) : BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 103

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
        logger.d("Delete old table for news News")
        // A null where clause removes every row, but the table and its schema stay in place,
        // unlike the DROP TABLE used in Migration104. On an empty table it simply deletes zero
        // rows.
        db.delete("News", null, null)
        logger.d("Finish deleting old table for news News")
    }
}

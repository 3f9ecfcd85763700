/*
 * Removes Books rows that share an _id with another row during the data-clean step, then logs how
 * long the delete took.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration154(logger: Logger) : BaseMigration(logger) {
    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        logger.d("Start deduplication Books by _id")
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the logged duration.
        val startTimestamp = SystemClock.elapsedRealtime()
        // Keeps the lowest rowid for each _id: rows with _id 5 at rowids 2, 7 and 9 leave only
        // rowid 2. GROUP BY puts all NULL _id values into one group, so only one such row
        // survives.
        val query = "DELETE FROM `Books` WHERE `rowid` NOT IN (SELECT MIN(`rowid`) FROM `Books` GROUP BY `_id`);"
        db.execSQL(query)
        val endTimestamp = SystemClock.elapsedRealtime()
        logger.d("End deduplication Books, took ${endTimestamp - startTimestamp} ms")
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = 154

    companion object
}

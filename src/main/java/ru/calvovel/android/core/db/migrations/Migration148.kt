/*
 * Adds a newest_arts_ids column to Sequences as schema step 148, and leaves the data update and
 * clean hooks empty. The ALTER runs through db.execSQL only when DatabaseHelper.isFieldExist finds
 * the column missing, so repeating the step does not fail on a duplicate column.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration148(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion = VERSION

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        if (!DatabaseHelper.isFieldExist(
                db,
                "Sequences",
                "newest_arts_ids"
            )
        ) {
            logger.d(
                "add field Sequences to newest_arts_ids"
            )

            // Declared without a default or NOT NULL, so existing Sequences rows read NULL until a
            // later write fills them.
            db.execSQL(
                "alter table Sequences add column newest_arts_ids string"
            )

            logger.d(
                "finish adding field Sequences to newest_arts_ids"
            )
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // do nothing
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // do nothing
    }

    companion object {
        @Deprecated("Must be unique number within all db versions")
        const val VERSION = 148
    }
}

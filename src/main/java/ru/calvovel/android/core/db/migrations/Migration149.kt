/*
 * Adds a nullable unique_arts_count INTEGER column to Sequences as schema step 149. The ALTER is
 * sent through databaseHelper.sequencesDao.executeRaw, and the @Throws on onSchemeUpgrade lets its
 * java.sql.SQLException escape. The ALTER is skipped when the column already exists, so a repeat
 * run does nothing. The data hooks are empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration149(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion = VERSION

    @Throws(SQLException::class)
    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        if (!DatabaseHelper.isFieldExist(
                db,
                "Sequences",
                "unique_arts_count"
            )
        ) {
            logger.d(
                "add field unique_arts_count to Sequences"
            )

            databaseHelper.sequencesDao.executeRaw(
                "alter table Sequences add column unique_arts_count INTEGER"
            )

            // Logged only after executeRaw returns, so a thrown SQLException leaves the start
            // message without this one.
            logger.d(
                "finish adding field unique_arts_count to Sequences"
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
        const val VERSION = 149
    }
}

/*
 * Adds average_rate and description columns to Sequences as step 147, and empties the
 * AuthorToSequence table in its clean hook. Unlike the steps that use db.execSQL, the ALTERs here
 * go through databaseHelper.sequencesDao.executeRaw, which is why onSchemeUpgrade declares
 * SQLException. Each column has its own existence check, so a repeat run adds nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration147(logger: Logger) : BaseMigration(logger) {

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
                "average_rate"
            )
        ) {
            logger.d(
                "add field average_rate to Sequences"
            )

            // ORMLite's executeRaw reports failure as java.sql.SQLException, and the @Throws above
            // passes it on to the caller.
            databaseHelper.sequencesDao.executeRaw(
                "alter table Sequences add column average_rate float;"
            )

            logger.d(
                "finish adding field average_rate to Sequences"
            )
        }

        if (!DatabaseHelper.isFieldExist(
                db,
                "Sequences",
                "description"
            )
        ) {
            logger.d(
                "add field description to Sequences"
            )

            databaseHelper.sequencesDao.executeRaw(
                "alter table Sequences add column description string;"
            )

            logger.d(
                "finish adding field description to Sequences"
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
        // Removes every row, since there is no WHERE clause. On an already empty table it deletes
        // nothing, and the log line follows only once execSQL returns.
        db.execSQL("DELETE FROM AuthorToSequence;")
        logger.d("finish deleting data in AuthorToSequence")
    }

    companion object {
        @Deprecated("Must be unique number within all db versions")
        const val VERSION = 147
    }
}

/*
 * Adds a top_arts column to Sequences when it is missing and, in the clean step, drops the
 * simple_art table; the data update step does nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration139 (logger: Logger): BaseMigration(logger) {

    companion object {}

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Skipping the alter when top_arts is present keeps a repeated run from failing on a
        // duplicate column.
        if (!DatabaseHelper.isFieldExist(
                db,
                "Sequences",
                "top_arts"
            )
        ) {
            logger.d("add field Sequences to top_arts")
            db.execSQL("alter table Sequences add column top_arts string")
            logger.d("finish adding field Sequences to top_arts")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // IF EXISTS makes the drop a no-op when simple_art was never created or is already gone.
        db.execSQL("DROP TABLE IF EXISTS `simple_art`")
    }

    override val migrateVersion = 139
}

/*
 * Adds a podcast_last_episode_publication_date column, declared with type string, to Books as
 * schema step 146. The ALTER runs only when DatabaseHelper.isFieldExist reports the column
 * missing. A database that already has it is left unchanged instead of hitting a duplicate-column
 * error. Both data hooks are empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration146(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion = VERSION

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        if (!DatabaseHelper.isFieldExist(
                db,
                "Books",
                "podcast_last_episode_publication_date"
            )
        ) {
            logger.d(
                "add field podcast_last_episode_publication_date to Books"
            )

            // No default or NOT NULL is given, so existing Books rows hold NULL in the new column
            // until a date is written.
            db.execSQL(
                "alter table Books add column podcast_last_episode_publication_date string;"
            )

            logger.d(
                "finish adding field podcast_last_episode_publication_date to Books"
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
        const val VERSION = 146
    }
}

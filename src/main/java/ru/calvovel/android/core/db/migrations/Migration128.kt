/*
 * For version 128, the data-clean hook drops the podcast_collection table, and the schema-upgrade
 * hook adds three nullable integer columns to Books: podcast_episodes_count, podcasts_left_to_buy
 * and is_podcast_complete. Each column is added only when isFieldExist reports it absent, and the
 * drop uses IF EXISTS, so both hooks tolerate a database where the change was already made. The
 * data-update hook does nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration128(logger: Logger) : BaseMigration(logger) {

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // IF EXISTS keeps this from throwing when the table was never created or has already been
        // removed.
        db.execSQL("DROP TABLE IF EXISTS $PODCAST_COLLECTION_TABLE_NAME")
    }

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // The three checks are independent, so if only some of the columns exist, the missing ones
        // are still added.
        if (!DatabaseHelper.isFieldExist(db, "Books", "podcast_episodes_count")) {
            logger.d("add field podcast_episodes_count to Books")
            // These columns have no default, so books stored before the upgrade hold NULL in them.
            db.execSQL("alter table Books add column podcast_episodes_count int")
            logger.d("finish adding field podcast_episodes_count to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "podcasts_left_to_buy")) {
            logger.d("add field podcasts_left_to_buy to Books")
            db.execSQL("alter table Books add column podcasts_left_to_buy int")
            logger.d("finish adding field podcasts_left_to_buy to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "is_podcast_complete")) {
            logger.d("add field is_podcast_complete to Books")
            db.execSQL("alter table Books add column is_podcast_complete int")
            logger.d("finish adding field is_podcast_complete to Books")
        }
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = VERSION

    companion object {
        @Deprecated("")
       private const val VERSION = 128
        @Deprecated("")
       private const val PODCAST_COLLECTION_TABLE_NAME = "podcast_collection"
    }
}

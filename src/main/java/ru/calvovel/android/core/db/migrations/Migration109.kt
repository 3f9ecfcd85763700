/*
 * Adds is_promo, promo_marking and promo_id to CacheIdToBookId in the version 109 step, each only
 * when isFieldExist reports it absent. The data hooks are empty. The ALTER statements go through
 * localDbBookDao, while the other migrations use booksDao for Books.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

internal class Migration109(logger : Logger) : BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 109

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        if (!DatabaseHelper.isFieldExist(db, "CacheIdToBookId", "is_promo")) {
            logger.d("add field is_promo to CacheIdToBookId")
            // ORMLite's executeRaw runs the given SQL on the DAO's connection, so the table named
            // in the statement is the one altered, whatever entity the DAO maps.
            databaseHelper.localDbBookDao.executeRaw("alter table CacheIdToBookId add column is_promo int;")
            logger.d("finish adding field is_promo to CacheIdToBookId")
        }
        if (!DatabaseHelper.isFieldExist(db, "CacheIdToBookId", "promo_marking")) {
            logger.d("add field promo_marking to CacheIdToBookId")
            // promo_marking is declared with type name string, while is_promo and promo_id use
            // int. All three start as NULL in existing rows.
            databaseHelper.localDbBookDao.executeRaw("alter table CacheIdToBookId add column promo_marking string;")
            logger.d("finish adding field promo_marking to CacheIdToBookId")
        }
        if (!DatabaseHelper.isFieldExist(db, "CacheIdToBookId", "promo_id")) {
            logger.d("add field promo_id to CacheIdToBookId")
            databaseHelper.localDbBookDao.executeRaw("alter table CacheIdToBookId add column promo_id int;")
            logger.d("finish adding field promo_id to CacheIdToBookId")
        }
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
        // nothing to do here
    }
}

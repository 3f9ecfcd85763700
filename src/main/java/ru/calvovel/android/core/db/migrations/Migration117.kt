/*
 * Drops three promo columns from Books in the clean phase and adds three promo columns to
 * CacheIdToBookId in the schema phase, leaving the data phase empty. Removal goes through
 * databaseHelper.dropColumn with the Book model class. The additions run as raw statements through
 * localDbBookDao, so their failures reach the base wrapper as java.sql.SQLException.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.logger.Logger

class Migration117(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion: Int = 117

    @Throws(SQLException::class)
    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // All three names go into a single dropColumn call and are also printed in the start and
        // end log lines.
        val fieldNames = listOf(
            "is_promo",
            "promo_marking",
            "promo_id"
        )
        logger.d("Start remove fields $fieldNames")
        databaseHelper.dropColumn(db, connectionSource, Book::class.java, "Books", fieldNames)
        logger.d("End remove fields $fieldNames")
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    @Throws(SQLException::class)
    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // Each addition has its own existence check, so a table that already holds some of these
        // columns gets only the missing ones.
        if (!DatabaseHelper.isFieldExist(db, "CacheIdToBookId", "promo_adv_art_id")) {
            logger.d("add field promo_adv_art_id to CacheIdToBookId")
            databaseHelper.localDbBookDao.executeRaw("alter table CacheIdToBookId add column promo_adv_art_id int;")
            logger.d("finish adding field promo_adv_art_id to CacheIdToBookId")
        }
        if (!DatabaseHelper.isFieldExist(db, "CacheIdToBookId", "promo_art_position")) {
            logger.d("add field promo_art_position to CacheIdToBookId")
            databaseHelper.localDbBookDao.executeRaw("alter table CacheIdToBookId add column promo_art_position int;")
            logger.d("finish adding field promo_art_position to CacheIdToBookId")
        }
        if (!DatabaseHelper.isFieldExist(db, "CacheIdToBookId", "promo_platform")) {
            logger.d("add field promo_platform to CacheIdToBookId")
            // Unlike the two int columns above, promo_platform is declared with type string.
            databaseHelper.localDbBookDao.executeRaw("alter table CacheIdToBookId add column promo_platform string;")
            logger.d("finish adding field promo_platform to CacheIdToBookId")
        }
    }

    companion object
}

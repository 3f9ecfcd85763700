/*
 * Removes the level column from Authors in the clean phase through databaseHelper.dropColumn,
 * which is given the Author model class. It adds arts_count and series_count in the schema phase,
 * and the data phase is empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.logger.Logger

/**
 * В Authors удаляем поле level,
 * добавляем поля arts_count и series_count
 */
class Migration116(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion: Int = 116

    @Throws(SQLException::class)
    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        logger.d("remove field level from Authors")
        databaseHelper.dropColumn(db, connectionSource, Author::class.java, "Authors", listOf("level"))
        logger.d("finish removing field level from Authors")
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
    }

    @Throws(SQLException::class)
    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        logger.d("add fields arts_count, series_count of Authors")
        // Each column is checked and added separately, so if only one of the two already exists
        // the other is still added.
        if (!DatabaseHelper.isFieldExist(db, "Authors", "arts_count")) {
            // executeRaw on the dao runs the statement through ORMLite and can throw
            // java.sql.SQLException, which baseOnSchemeUpgrade logs and wraps with the version
            // number.
            databaseHelper.authorDao.executeRaw("ALTER TABLE Authors ADD COLUMN arts_count INT")
        }
        if (!DatabaseHelper.isFieldExist(db, "Authors", "series_count")) {
            databaseHelper.authorDao.executeRaw("ALTER TABLE Authors ADD COLUMN series_count INT")
        }
        logger.d("finish add fields arts_count, series_count of Authors")
    }
}

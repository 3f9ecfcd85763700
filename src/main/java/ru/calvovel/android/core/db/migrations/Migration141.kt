/*
 * Adds total_followers and role columns to Authors through the author DAO's raw SQL execution,
 * each behind its own existence check, and leaves the data update and cleanup steps empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration141 (logger: Logger): BaseMigration(logger) {

    companion object

    /**
     * Declared because the DAO's executeRaw can throw java.sql.SQLException, which Kotlin would
     * not otherwise announce to Java callers.
     */
    @Throws(SQLException::class)
    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        if (!DatabaseHelper.isFieldExist(
                db,
                "Authors",
                "total_followers"
            )
        ) {
            logger.d("add field total_followers to Authors")
            databaseHelper.authorDao.executeRaw("alter table Authors add column total_followers int")
            logger.d("finish adding field total_followers to Authors")
        }

        // Separate from the first check, so role is still added when total_followers already
        // exists and the other way round; the check reads db while the alter goes through the DAO.
        if (!DatabaseHelper.isFieldExist(
                db,
                "Authors",
                "role"
            )
        ) {
            logger.d("add field role to Authors")
            databaseHelper.authorDao.executeRaw("alter table Authors add column role string;")
            logger.d("finish adding field role to Authors")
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
    ) = Unit

    override val migrateVersion = 141
}

/*
 * Removes the BookSelection and BookSelectionTopArt tables in the clean step and changes nothing
 * in the schema or data steps; both drops go through the logging helper dropTable.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration112(logger: Logger): BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 112

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // Stub for migration, no actions required
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // Stub for migration, no actions required
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        dropTable(db, "BookSelection")
        dropTable(db, "BookSelectionTopArt")
    }

    /**
     * IF EXISTS turns the drop into a no-op when the table is already gone, so a rerun of the
     * clean step does not fail. The backticks quote the name as an identifier.
     */
    private fun dropTable(db: SQLiteDatabase, tableName: String) {
        logger.d("Delete old table $tableName")
        db.execSQL("DROP TABLE IF EXISTS `$tableName`")
        logger.d("Finish deleting old table $tableName")
    }

    companion object
}

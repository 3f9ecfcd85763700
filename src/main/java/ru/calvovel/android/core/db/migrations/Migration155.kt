/*
 * Adds three nullable INTEGER columns to Books in the scheme upgrade through one shared helper,
 * and the other steps do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration155(logger: Logger) : BaseMigration(logger) {
    /**
     * Adds an INTEGER column to Books only when isFieldExist reports it absent, so calling it
     * twice with the same name is harmless. The name is spliced directly into the SQL, so it must
     * be a plain column identifier; the callers below pass fixed literals.
     */
    fun addIntegerColumnIfMissing(database: SQLiteDatabase, columnName: String) {
        if (!DatabaseHelper.isFieldExist(database, "Books", columnName)) {
            logger.d("add field $columnName to Books")
            database.execSQL("alter table Books add column $columnName INTEGER")
            logger.d("finish adding field $columnName to Books")
        }
    }

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        addIntegerColumnIfMissing(db, "column_last_read_chapter_id")
        addIntegerColumnIfMissing(db, "column_last_read_chapter_number")
        addIntegerColumnIfMissing(db, "column_server_chapters_count")
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = 155

    companion object
}

/*
 * Removes the role column from the Authors table during the data-clean step, leaving the
 * scheme-upgrade and data-update steps empty. A column-existence check guards the removal, so
 * running it against a database that already lacks the column does nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.logger.Logger

internal class Migration151(logger: Logger) : BaseMigration(logger) {

    /**
     * Reads VERSION from the companion object, so the number 151 is declared in one place.
     */
    override val migrateVersion: Int get() = VERSION

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    @Throws(SQLException::class)
    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Skipping when the column is absent means dropColumn is never asked to remove a column
        // that does not exist.
        if (DatabaseHelper.isFieldExist(db, "Authors", COLUMN_ROLE)) {
            logger.d("Start remove field $COLUMN_ROLE from Authors")
            databaseHelper.dropColumn(
                db,
                connectionSource,
                Author::class.java,
                "Authors",
                listOf(COLUMN_ROLE)
            )
            logger.d("End remove field $COLUMN_ROLE from Authors")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    companion object {
        const val VERSION = 151
        private const val COLUMN_ROLE = "role"
    }
}

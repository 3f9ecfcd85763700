/*
 * Leaves the schema untouched. During the data step, if the shared core dependency reports custom
 * reader settings, it applies the custom theme. The cleanup step does nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.support.ConnectionSource

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.logger.Logger

class Migration88(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion: Int
        get() = 88

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Users without custom reader settings are left alone, and their current theme is not
        // changed.
        if (CoreDependencyStorage.coreDependency.hasCustomReaderSettings()) {
            logger.d("User has custom settings. Update current theme")
            CoreDependencyStorage.coreDependency.setCustomTheme()
        }
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
    }

}

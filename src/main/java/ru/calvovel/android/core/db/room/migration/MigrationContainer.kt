/*
 * Puts the legacy migration steps on Room's versioned upgrade path. When Room upgrades from
 * startVersion to endVersion and the legacy database file exists, each step runs in list order
 * against it and the new database. A failing step is logged and sent to Crashlytics; it is
 * rethrown outside release builds and skipped otherwise. The duration of each upgrade is logged
 * and also added to a sum shared by all instances.
 */
package ru.calvovel.android.core.db.room.migration

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.logger.Logger

/**
 * A [Migration] of the actual database that executes several [BaseRoomMigration] between [startVersion] and [endVersion]
 *
 * @param migrations a list of migrations to execute in listed order
 * @param logger a logger interface to display information
 */
internal class MigrationContainer(
    startVersion: Int,
    endVersion: Int,
    private val context: Context,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val migrations: List<BaseRoomMigration>,
    private val logger: Logger,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val legacyDatabase: File = context.getDatabasePath(DatabaseHelper.getAppDbName())
        if (legacyDatabase.exists()) {
            val timeBeforeMigration: Long = System.currentTimeMillis()
            // A rethrow here skips the remaining steps and aborts Room's migration. In release
            // builds the loop continues with the next step.
            migrations.forEach {
                try {
                    it.execute(legacyDatabase, database)
                } catch (e: SQLiteException) {
                    val errorMessage: String = it.migrationErrorMessage(e)
                    logger.d(TAG_DATABASE_MIGRATION, ROOM_MIGRATION_ERROR_MSG)
                    logger.e(errorMessage)
                    firebaseCrashlytics.setCustomKey(DATABASE_MIGRATION_STEP, errorMessage)
                    firebaseCrashlytics.recordException(e)
                    if (!CoreDependencyStorage.coreDependency.isRelease()) {
                        throw e
                    }
                }
            }
            val timeAfterAllMigrations: Long = System.currentTimeMillis()
            val timeMigration: Long = timeAfterAllMigrations - timeBeforeMigration
            logger.i(
                TAG_DATABASE_MIGRATION,
                "Migration $startVersion -> $endVersion finished in $timeMigration ms (total " +
                    "${totalMigrationTimeMillis.addAndGet(timeMigration)} ms)"
            )
        }
    }

    private companion object {
        @Deprecated("No such field")
        const val DATABASE_MIGRATION_STEP: String = "databaseRoomMigrationStep"

        /**
         * The field lives in the companion, so every container in the process shares one sum.
         * addAndGet returns the running total; for example, upgrades taking 30 ms and then 50 ms
         * log totals of 30 and 80.
         */
        val totalMigrationTimeMillis: AtomicLong = AtomicLong()
    }
}

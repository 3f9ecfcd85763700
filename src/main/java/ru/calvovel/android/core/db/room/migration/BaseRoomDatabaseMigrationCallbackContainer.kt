/*
 * Runs migration steps against the legacy database and the new Room database when Room first
 * creates its database, and reports destructive migrations. If the legacy file exists, each
 * BaseRoomMigration runs in list order. An SQLiteException from a step is logged and sent to
 * Crashlytics, then rethrown outside release builds or skipped so that later steps still run. A
 * destructive migration is only reported in release builds and crashes debug and staging builds.
 */
package ru.calvovel.android.core.db.room.migration

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.logger.Logger

/**
 * A startup [RoomDatabase.Callback] that executes several [BaseRoomMigration] on room creating
 *
 * @param migrations a list of migrations to execute in listed order
 * @param logger a logger interface to display information
 */
internal class BaseRoomDatabaseMigrationCallbackContainer(
    private val context: Context,
    private val migrations: List<BaseRoomMigration>,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val logger: Logger,
    private val appConfigurationProvider: AppConfigurationProvider
) : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        // The legacy file is looked up under the app database name. When it is absent, no step
        // runs and nothing is logged.
        val legacyDatabase: File = context.getDatabasePath(DatabaseHelper.getAppDbName())
        if (legacyDatabase.exists()) {
            val timeBeforeMigration: Long = System.currentTimeMillis()
            for (migration in migrations) {
                try {
                    // execute opens the legacy file itself with the step's open flags and closes
                    // it after migrate returns.
                    migration.execute(legacyDatabase, db)
                } catch (e: SQLiteException) {
                    val errorMessage: String = migration.migrationErrorMessage(e)
                    logger.e(errorMessage)
                    firebaseCrashlytics
                        .setCustomKey(DATABASE_MIGRATION_STEP, errorMessage)
                    firebaseCrashlytics.recordException(e)
                    logger.d(TAG_DATABASE_MIGRATION, ROOM_MIGRATION_ERROR_MSG)
                    // Outside release builds the failure propagates out of onCreate and the
                    // remaining steps are skipped. In release builds it is swallowed and the loop
                    // moves on to the next step.
                    if (!CoreDependencyStorage.coreDependency.isRelease()) {
                        throw e
                    }
                }
            }
            val timeAfterAllMigrations: Long = System.currentTimeMillis()
            // The elapsed time covers every step, failed ones included. For example, a start at
            // 1000 and an end at 1250 logs 250 ms.
            val timeMigration: Long = timeAfterAllMigrations - timeBeforeMigration

            logger.i(
                TAG_DATABASE_MIGRATION,
                "Migrations on database creation (" +
                    "${migrations.size}) finished in $timeMigration ms"
            )
        }
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        super.onDestructiveMigration(db)
        logger.d(TAG_DATABASE_MIGRATION, ROOM_MIGRATION_ERROR_MSG)
        val exception = IllegalStateException("Migration error: Version : ${db.version}")
        logger.e(exception.message.orEmpty())
        // Release builds keep running and only report the event, while Debug and Staging builds
        // turn it into a crash.
        when (appConfigurationProvider.buildType()) {
            BuildType.Release -> {
                firebaseCrashlytics.apply {
                    setCustomKey(DATABASE_DESTRUCTIVE_MIGRATION, exception.message.orEmpty())
                    recordException(exception)
                }
            }
            BuildType.Debug, BuildType.Staging -> {
                throw RuntimeException(exception.message)
            }
        }
    }

    private companion object {
        /**
         * Crashlytics custom key that holds the message of the most recent failing step. Each
         * failure overwrites the previous value.
         */
        @Deprecated("No such field")
        const val DATABASE_MIGRATION_STEP = "databaseRoomMigrationStep"

        @Deprecated("No such field")
        const val DATABASE_DESTRUCTIVE_MIGRATION = "database_destructive_migration"
    }
}

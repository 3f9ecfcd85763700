package ru.calvovel.android.core.db.room.migration

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.annotation.CallSuper
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import ru.calvovel.android.logger.Logger

private const val TAG = "RoomMigration"

/**
 * Room migration between 2 versions
 *
 * @param legacyDatabaseAccessFlags SQLiteDatabase open flags for legacy database, read-write unless given
 * @param logger a logger interface to display information
 * @param invokesOnCreatingRoomDatabase whether the step also runs while Room creates the database
 */
abstract class BaseRoomMigration(
    private val legacyDatabaseAccessFlags: Int = SQLiteDatabase.OPEN_READWRITE,
    val logger: Logger,
    invokesOnCreatingRoomDatabase: Boolean = false
) {
    /**
     * The form that names the first argument startRoomMigrationVersion; it fills the same slot.
     */
    constructor(logger: Logger, startRoomMigrationVersion: Int) : this(startRoomMigrationVersion, logger)

    /**
     * The database version this migration brings the data to.
     */
    abstract val migrateVersion: Int

    /**
     * Whether the step also runs while Room creates the database; subclasses either pass it to
     * the constructor or override it.
     */
    open val invokesOnCreatingRoomDatabase: Boolean = invokesOnCreatingRoomDatabase

    /**
     * Room migrations step one version at a time, so the source is always one below the target,
     * e.g. 42 gives 41.
     */
    val startVersion: Int
        get() = migrateVersion - 1

    /**
     * The legacy file is opened with the subclass's flags and closed by use even when migrate
     * throws.
     */
    @CallSuper
    @Throws(SQLiteException::class)
    open fun execute(
        legacyDatabasePath: File,
        actualDatabase: SupportSQLiteDatabase
    ) = SQLiteDatabase
        .openDatabase(legacyDatabasePath.path, null, legacyDatabaseAccessFlags)
        .use {
            logger.d(TAG, "Start migration ${this.javaClass}")
            migrate(legacyDatabase = it, actualDatabase = actualDatabase)
            logger.d(TAG, "End migration ${this.javaClass}")
        }

    abstract fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    )

    /**
     * Builds the text logged and sent to Crashlytics when this step fails.
     */
    abstract fun migrationErrorMessage(e: SQLiteException): String
}

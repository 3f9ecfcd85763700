/*
 * Brings an existing SQLite schema forward for the helper and returns null when run as a Callable.
 * Versions at or below 112 take the reset path: the helper rebuilds the database, and then the
 * DownloadedBookId table is dropped. Newer versions build a migration list from oldVersion and
 * make three full passes over it, in order: schema upgrade, then data update, then data clean.
 * newVersion appears only in log text.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

import androidx.compose.material3.adaptive.layout.internal.TextJoinAndClipHelper;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Lazy;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.migrations.BaseMigration;
import ru.calvovel.android.core.db.migrations.MigrationGenerator;
import ru.calvovel.android.logger.Logger;

/**
 * Upgrades the database from oldVersion to newVersion; schemes of version 112 and older are recreated.
 */
public final class DatabaseMigrationTask implements Callable {
    /**
     * Supplies the lazy logger and the providers that the migration generator needs, and performs
     * the reset on the old-version path.
     */
    public final DatabaseHelper helper;
    public final int oldVersion;
    public final int newVersion;
    public final SQLiteDatabase database;
    public final ConnectionSource connectionSource;

    public DatabaseMigrationTask(
            DatabaseHelper helper,
            int oldVersion,
            int newVersion,
            SQLiteDatabase database,
            ConnectionSource connectionSource) {
        this.helper = helper;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
        this.database = database;
        this.connectionSource = connectionSource;
    }

    /**
     * A SQLException from the reset or from any migration step propagates out of call, and every
     * step after it is skipped.
     */
    @Override
    public final Object call() throws SQLException {
        Lazy<Logger> logger = helper.logger;
        // The boundary is inclusive, so oldVersion 112 is recreated and 113 is migrated.
        if (oldVersion <= 112) {
            logger.getValue().d(TextJoinAndClipHelper.g(oldVersion, newVersion, "Meet old version database ", " to ", ". Recreate database."));
            helper.resetDatabase(database, connectionSource);
            logger.getValue().d("Finished recreating database.");

            logger.getValue().d("Delete downloaded book ids");
            // Runs after the reset on the same database. IF EXISTS keeps the statement from
            // failing when the table is absent.
            database.execSQL("DROP TABLE IF EXISTS `DownloadedBookId`");
            logger.getValue().d("Finish deleting downloaded book ids");
        } else {
            // The list is chosen by oldVersion alone. newVersion plays no part in which migrations
            // run.
            List<BaseMigration> migrations = new MigrationGenerator(
                    logger.getValue(),
                    helper.appConfigurationProvider.getValue(),
                    helper.migrationProvider.getValue()
            ).getListMigrations(oldVersion);
            logger.getValue().d(
                    "MIGRATION_ORM_LITE",
                    "On start upgrade scheme from " + oldVersion + " to " + newVersion
            );
            // Every migration finishes its schema upgrade before any data update starts, so a data
            // step can rely on the tables and columns added by all migrations in the list.
            for (BaseMigration baseMigration : migrations) {
                baseMigration.baseOnSchemeUpgrade(database, connectionSource, helper);
            }
            logger.getValue().d(
                    "MIGRATION_ORM_LITE",
                    String.format(Locale.getDefault(), "On start update data from %d to %d", oldVersion, newVersion)
            );
            for (BaseMigration baseMigration2 : migrations) {
                baseMigration2.baseOnDataUpdate(database, connectionSource, helper);
            }
            logger.getValue().d(
                    "MIGRATION_ORM_LITE",
                    String.format(Locale.getDefault(), "On start clean database from %d to %d", oldVersion, newVersion)
            );
            // Cleaning runs last, only after every migration has updated its data.
            for (BaseMigration baseMigration3 : migrations) {
                baseMigration3.baseOnDataClean(database, connectionSource, helper);
            }
        }
        // The Callable has no result, so null is returned on both paths.
        return null;
    }
}

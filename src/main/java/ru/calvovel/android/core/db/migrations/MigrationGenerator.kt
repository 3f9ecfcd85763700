/*
 * Picks which database migrations still have to run for a stored schema version. Each migration is
 * built once, in the constructor, with the shared logger, and only Migration122 also gets the
 * configuration and migration providers. getListMigrations then filters that fixed list by each
 * entry's migrateVersion. The generator itself changes no state, so it can be asked again for any
 * version.
 */
package ru.calvovel.android.core.db.migrations

import ru.calvovel.android.core.db.MigrationProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.logger.Logger

class MigrationGenerator(
    private val logger: Logger,
    appConfigurationProvider: AppConfigurationProvider,
    migrationProvider: MigrationProvider
) {
    /**
     * Order here is the order callers receive, because filtering keeps the list's sequence; an
     * entry added out of place is returned out of place.
     */
    private val migrations = listOf(
        Migration113(logger),
        Migration114(logger),
        Migration115(logger),
        Migration116(logger),
        Migration117(logger),
        Migration118(logger),
        Migration119(logger),
        Migration120(logger),
        Migration121(logger),
        Migration122(appConfigurationProvider, migrationProvider, logger),
        Migration123(logger),
        Migration124(logger),
        Migration125(logger),
        Migration126(logger),
        Migration127(logger),
        Migration128(logger),
        Migration129(logger),
        Migration130(logger),
        Migration131(logger),
        Migration132(logger),
        Migration133(logger),
        Migration134(logger),
        Migration135(logger),
        Migration136(logger),
        Migration137(logger),
        Migration138(logger),
        Migration139(logger),
        Migration140(logger),
        Migration141(logger),
        Migration142(logger),
        Migration143(logger),
        Migration144(logger),
        Migration145(logger),
        Migration146(logger),
        Migration147(logger),
        Migration148(logger),
        Migration149(logger),
        Migration150(logger),
        Migration151(logger),
        Migration152(logger),
        Migration153(logger),
        Migration154(logger),
        Migration155(logger),
        Migration156(logger),
        Migration157(logger),
        Migration158(logger),
        Migration159(logger)
    )

    /**
     * Strict comparison: for oldVersion 130, an entry whose migrateVersion is 131 is returned and
     * one at 130 is not; an oldVersion at or above every entry yields an empty list. A new list is
     * built per call, but its elements are the same shared instances.
     */
    fun getListMigrations(oldVersion: Int): List<BaseMigration> {
        // This local shadows the property, so the loop below must read the source list through
        // this.migrations.
        val migrations = mutableListOf<BaseMigration>()
        this.migrations.forEach { baseMigration: BaseMigration ->
            if (baseMigration.migrateVersion > oldVersion) {
                migrations.add(baseMigration)
            }
        }

        return migrations
    }
}

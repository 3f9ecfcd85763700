package ru.calvovel.android.core.di.module

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.calvovel.android.core.db.room.migration.RoomMigrationDependencies

/**
 * Gathers what Room migrations need; all but the application and Crashlytics come from the scope
 * by type, so each must be registered.
 */
fun createRoomMigrationDependencies(scope: Scope) = RoomMigrationDependencies(
    application = scope.androidApplication(),
    crashlytics = FirebaseCrashlytics.getInstance(),
    logger = scope.get(),
    preferences = scope.get(),
    appConfigurationProvider = scope.get(),
    timeUtils = scope.get(),
    migrationProvider = scope.get()
)

/**
 * Empty module; loading it adds no bindings.
 */
fun databaseModule() = module {
}

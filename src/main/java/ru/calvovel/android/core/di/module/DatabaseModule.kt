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
fun Scope.createRoomMigrationDependencies() = RoomMigrationDependencies(
    context = androidApplication(),
    firebaseCrashlytics = FirebaseCrashlytics.getInstance(),
    logger = get(),
    preferences = get(),
    appConfigurationProvider = get(),
    timeUtils = get(),
    migrationProvider = get()
)

/**
 * Empty module; loading it adds no bindings.
 */
fun databaseModule() = module {
}

package ru.calvovel.android.core.di.module

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.CongratulationBlockViewUpdateScope
import app.di.DefinitionDispatcher3
import app.di.KoinModuleLambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.AppRoomDatabase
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
 * The Room database, its migration callback container and every DAO (hub case 0); the database
 * single is then bound to the definition that builds it (DefinitionDispatcher3 case 0), since the
 * hub's own single only takes a database passed as a parameter.
 */
fun databaseModule() = module {
    KoinModuleLambda(0).invoke(this)
    @Suppress("UNCHECKED_CAST")
    single<AppRoomDatabase>(definition = DefinitionDispatcher3(0) as Definition<AppRoomDatabase>)
    @Suppress("UNCHECKED_CAST")
    single<DatabaseHelper>(definition = CongratulationBlockViewUpdateScope(10) as Definition<DatabaseHelper>)
}

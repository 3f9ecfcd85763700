package ru.calvovel.android

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.datasource.AppFlagsDataStore
import ru.calvovel.android.datasource.DebugCrashDataStore
import ru.calvovel.android.datasource.LastAuthoriseDataStore
import ru.calvovel.android.datasource.ProtoDataStore
import ru.calvovel.android.datasource.SoftUpdateDataStore
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.serializer.appFlagsPreferencesDataStore
import ru.calvovel.android.serializer.debugCrashDataStore
import ru.calvovel.android.serializer.dataStorePreferences
import ru.calvovel.android.serializer.lastAuthorisePreferences
import ru.calvovel.android.serializer.softUpdatePreferencesDataStore

/** The app's proto DataStores. */
// The module's declarations (KoinModuleInitializer index 8): five root singletons, each over the
// application's DataStore and the logger (LambdaSwitch(5), b5_2(6), DispatchingFunction2(6) of
// material3, SwitchingLambda(6), DispatchingFunction2(6) of app.di.dispatch).
val dataStoreModule: Module = module {
    single { ProtoDataStore(androidApplication().dataStorePreferences, get<Logger>()) }
    single { AppFlagsDataStore(androidApplication().appFlagsPreferencesDataStore, get<Logger>()) }
    single { LastAuthoriseDataStore(androidApplication().lastAuthorisePreferences, get<Logger>()) }
    single { DebugCrashDataStore(dataStoreDelegate = androidApplication().debugCrashDataStore, logger = get<Logger>()) }
    single { SoftUpdateDataStore(androidApplication().softUpdatePreferencesDataStore, get<Logger>()) }
}

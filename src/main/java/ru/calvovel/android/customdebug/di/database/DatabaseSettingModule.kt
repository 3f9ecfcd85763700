package ru.calvovel.android.customdebug.di.database

import org.koin.dsl.module

fun databaseSettingModule() = module {

    // userId is resolved by type, so some definition must supply a value of that type.
    single<DatabaseRepository> { DatabaseRepositoryImpl(userId = get()) }

    // Generator and provider share one instance each and take only a Context.
    single<DatabaseDirectoryGenerator> {
        DatabaseDirectoryGeneratorImpl(
            context = get(),
        )
    }

    single<DatabaseResourcesProvider> {
        DatabaseResourcesProviderImpl(
            context = get()
        )
    }
}

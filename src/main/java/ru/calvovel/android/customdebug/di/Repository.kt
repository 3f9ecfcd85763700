package ru.calvovel.android.customdebug.di

import org.koin.dsl.module

val designSystemRepository = module {

    // Shared instance whose single constructor argument is resolved by type.
    single<DesignSystemRepository> { DesignSystemRepositoryImpl(get()) }
}

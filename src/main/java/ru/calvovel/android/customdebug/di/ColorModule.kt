package ru.calvovel.android.customdebug.di

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val colorModule = module {

    // A single shared ColorManagerImpl, resolvable as ColorManager.
    singleOf(::ColorManagerImpl) bind ColorManager::class
}

package ru.calvovel.android.customdebug.di

import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

val attrModule = module {

    // One shared instance whose asset and colour work is given the IO dispatcher.
    single<AttrManager> {
        AttrManagerImpl(
            colorManager = get(),
            resourceRepository = get(),
            dispatcher = Dispatchers.IO
        )
    }
}

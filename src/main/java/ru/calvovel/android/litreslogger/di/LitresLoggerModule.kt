package ru.calvovel.android.litreslogger.di

import org.koin.dsl.module

/**
 * Registered as a factory, so each resolution builds a new manager; here it always gets an empty
 * list.
 */
val litreLoggerModule = module {

    factory {
        LitresLoggerManager(listOf())
    }

}

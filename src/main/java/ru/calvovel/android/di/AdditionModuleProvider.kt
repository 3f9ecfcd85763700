package ru.calvovel.android.di

import org.koin.core.module.Module

/**
 * Supplies extra Koin modules that DiInitializerImpl loads after the app modules in the same call.
 */
interface AdditionModuleProvider {

    /**
     * Returns modules to load into Koin in addition to the app modules.
     */
    fun provide(): List<Module>
}

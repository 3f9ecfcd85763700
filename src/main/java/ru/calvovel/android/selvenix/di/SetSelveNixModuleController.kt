/*
 * Loads the SelveNix Koin module at most once until it is unloaded, so later loadModule calls keep
 * the first call's flags.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.Koin
import org.koin.core.module.Module

object SetSelveNixModuleController {
    private var modules: List<Module>? = null

    fun loadModule(koin: Koin, isYearSelveNix: Boolean, isFirstTime: Boolean) {
        if (modules == null) {
            modules = listOf(setSelveNixModule(isYearSelveNix, isFirstTime))
            modules?.let {
                koin.loadModules(it)
            }
        }
    }

    fun unloadModule(koin: Koin) {
        modules?.let {
            koin.unloadModules(it)
        }
        // Clearing after unloading lets the next loadModule build a module with new flags.
        modules = null
    }
}

package ru.calvovel.android.auth.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

/**
 * Lazy module, so these definitions are built only when the module is loaded.
 */
fun authFeatureModule(): LazyModule {
    return lazyModule {
        diModuleRepository()
        diModuleRemote()
        diModuleLocal()
        diModuleAuthStateHandler()
        diModuleDomain()
    }
}

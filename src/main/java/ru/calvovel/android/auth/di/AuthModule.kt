package ru.calvovel.android.auth.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

/**
 * Lazy module, so these definitions are built only when the module is loaded. The auth data
 * definitions come with authCommonModule.
 */
fun authFeatureModule(): LazyModule {
    return lazyModule {
        includes(authStateHandlerModule(), authDomainModule(), authVMModule())
        factory(definition = AuthModuleAuthFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    }
}

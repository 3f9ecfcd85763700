package ru.calvovel.android.auth.di

import androidx.compose.material.SwitchFunction2
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.auth.root.AuthScopeHolder

/**
 * Lazy module, so these definitions are built only when the module is loaded. The auth data
 * definitions come with authCommonModule.
 */
@Suppress("UNCHECKED_CAST")
fun authFeatureModule(): LazyModule {
    return lazyModule {
        single<AuthScopeHolder>(definition = SwitchFunction2(21) as Definition<AuthScopeHolder>)
        includes(authStateHandlerModule(), authDomainModule(), authVMModule())
        factory(definition = AuthModuleAuthFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    }
}

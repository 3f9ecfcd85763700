/*
 * Builds the Koin module for the in-app update feature. The ask-for-update use case is built
 * through its closure class, and the update manager, settings repository and reset use case come
 * from separately supplied definition objects. Each one is cast to Koin's Definition type.
 */
package ru.calvovel.android.inappupdate.domain.di

import app.lambdas3.IndexedFunction2
import app.lambdas3.KoinDefinitions
import app.lambdas3.SliderScopeProvider
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.calvovel.android.inappupdate.data.InAppUpdateSettingsRepositoryImpl
import ru.calvovel.android.inappupdate.domain.InAppUpdateSettingsRepository
import ru.calvovel.android.inappupdate.domain.LegacyIsNeedToAskForUpdateUseCase
import ru.calvovel.android.inappupdate.domain.ResetInAppUpdateSettingsUseCase
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager

fun inAppUpdateModule(): Module =
    module {
        factory {
            // As a factory, every resolution runs the closure and yields a fresh use case. The
            // cast narrows the closure's Impl return type to the interface.
            InAppUpdateModuleInAppUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, it) as LegacyIsNeedToAskForUpdateUseCase
        }
        // The rest of the module's body (the merged hub's case, c0_2 3): the update manager and the
        // settings repository are singletons, the reset use case a factory.
        @Suppress("UNCHECKED_CAST")
        single<InAppUpdateManager>(definition = SliderScopeProvider(7) as Definition<InAppUpdateManager>)
        @Suppress("UNCHECKED_CAST")
        single<InAppUpdateSettingsRepositoryImpl>(definition = IndexedFunction2(6) as Definition<InAppUpdateSettingsRepositoryImpl>) bind InAppUpdateSettingsRepository::class
        // The cast is unchecked because Definition is a generic function type whose type argument
        // is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        factory<ResetInAppUpdateSettingsUseCase>(definition = KoinDefinitions(7) as Definition<ResetInAppUpdateSettingsUseCase>)
    }

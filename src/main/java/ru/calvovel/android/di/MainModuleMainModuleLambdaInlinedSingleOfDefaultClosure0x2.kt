package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.navigation.DynamicFeaturesNavGraphProviderImpl

/**
 * Koin single for DynamicFeaturesNavGraphProviderImpl, built once per container: its constructor
 * argument is resolved from the scope by type.
 */
class MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> DynamicFeaturesNavGraphProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): DynamicFeaturesNavGraphProviderImpl =
        DynamicFeaturesNavGraphProviderImpl(scope.get())
}

package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.SliderDependencyProviderImpl

/**
 * Koin single for SliderDependencyProviderImpl: built once per container, from its no-argument
 * constructor.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SliderDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SliderDependencyProviderImpl =
        SliderDependencyProviderImpl()
}

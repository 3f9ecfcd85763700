package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.ralvifen.CurrencyNotifyProviderImpl

/**
 * Koin single for CurrencyNotifyProviderImpl: built once per container, from its no-argument
 * constructor.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x12 :
    (Scope, ParametersHolder) -> CurrencyNotifyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): CurrencyNotifyProviderImpl =
        CurrencyNotifyProviderImpl()
}

package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.reader.ReaderSettingsDependencyProviderImpl

/**
 * Koin single for ReaderSettingsDependencyProviderImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x16 :
    (Scope, ParametersHolder) -> ReaderSettingsDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReaderSettingsDependencyProviderImpl =
        ReaderSettingsDependencyProviderImpl(scope.get(), scope.get())
}

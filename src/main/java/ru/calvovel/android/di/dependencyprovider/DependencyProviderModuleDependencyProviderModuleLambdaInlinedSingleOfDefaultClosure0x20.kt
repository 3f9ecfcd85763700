package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.splash.BookProviderImpl

/**
 * Koin single for BookProviderImpl, built once per container: each constructor argument is resolved
 * from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x20 :
    (Scope, ParametersHolder) -> BookProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): BookProviderImpl =
        BookProviderImpl(scope.get(), scope.get(), scope.get())
}

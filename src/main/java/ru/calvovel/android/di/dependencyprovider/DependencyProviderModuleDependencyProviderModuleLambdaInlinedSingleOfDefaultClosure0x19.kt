package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.BookListManagerImpl

/**
 * Koin single for BookListManagerImpl, built once per container: each constructor argument is
 * resolved from the scope by type.
 */
internal class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x19 :
    (Scope, ParametersHolder) -> BookListManagerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): BookListManagerImpl =
        BookListManagerImpl(scope.get(), scope.get(), scope.get())
}

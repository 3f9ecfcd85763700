package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.data.PromoBooksListPaginationFoundationRepositoryImpl

/**
 * Koin factory for PromoBooksListPaginationFoundationRepositoryImpl, a new instance per request:
 * each constructor argument is resolved from the scope by type.
 */
internal class SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x2 :
    (Scope, ParametersHolder) -> PromoBooksListPaginationFoundationRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PromoBooksListPaginationFoundationRepositoryImpl =
        PromoBooksListPaginationFoundationRepositoryImpl(scope.get(), scope.get())
}

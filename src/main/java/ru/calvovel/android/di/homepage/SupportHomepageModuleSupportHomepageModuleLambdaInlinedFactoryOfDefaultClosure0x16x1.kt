package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl

/**
 * Koin factory for ArtListPaginationFoundationRepositoryImpl, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x1 :
    (Scope, ParametersHolder) -> ArtListPaginationFoundationRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ArtListPaginationFoundationRepositoryImpl =
        ArtListPaginationFoundationRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}

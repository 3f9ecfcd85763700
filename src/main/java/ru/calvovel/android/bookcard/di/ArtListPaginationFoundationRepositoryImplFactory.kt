/*
 * Koin-style factory function that builds the art-list pagination repository, resolving all nine
 * constructor dependencies from the given scope and returning the result typed as Any.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl

class ArtListPaginationFoundationRepositoryImplFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each scope.get() infers its type from the named parameter, so any type the scope cannot
        // supply throws during this construction.
        return ArtListPaginationFoundationRepositoryImpl(
            remoteArtFoundationDataSource = scope.get(),
            networkChecker = scope.get(),
            localDataSource = scope.get(),
            coroutineDispatcherProvider = scope.get(),
            mlModelVersionLocalDataSourceImpl = scope.get(),
            artListResponseFilter = scope.get(),
            doNotRecommendBookEventHolder = scope.get(),
            readProgressDelegatesWrapper = scope.get(),
            subscribingToPreorderBookEventHolder = scope.get(),
        )
    }
}

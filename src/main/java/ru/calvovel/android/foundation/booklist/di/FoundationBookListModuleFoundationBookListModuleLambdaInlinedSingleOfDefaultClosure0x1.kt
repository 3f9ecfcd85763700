/*
 * Koin definition that constructs ArtListFoundationRepositoryImpl from FoundationRequestApi, two
 * local data sources and an ArtListResponseFilter, all resolved from the Scope.
 */
package ru.calvovel.android.foundation.booklist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.data.ArtListFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.art.FoundationRequestApi

class FoundationBookListModuleFoundationBookListModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ArtListFoundationRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtListFoundationRepositoryImpl {
        // Resolving the filter runs its own definition, which in turn pulls
        // AppConfigurationProvider and TimeUtils, so those types must also be registered.
        // Arguments go by position and must follow the constructor's order. The result is typed as
        // the Impl class, while the use cases here request ArtListFoundationRepository.
        return ArtListFoundationRepositoryImpl(
            scope.get(FoundationRequestApi::class, null, null),
            scope.get(LocalBookFoundationDataSource::class, null, null),
            scope.get(MLModelVersionLocalDataSource::class, null, null),
            scope.get(ArtListResponseFilter::class, null, null)
        )
    }
}
